// Stand-in for the component manager's binding type of the same name: an attribute of a service.
package com.vmware.vim.binding.cis.cm;

public interface ServiceAttribute {
}
