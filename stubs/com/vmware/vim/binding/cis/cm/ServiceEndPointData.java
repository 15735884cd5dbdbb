// Stand-in for the component manager's binding type of the same name: a key and value of endpoint
// data.
package com.vmware.vim.binding.cis.cm;

public interface ServiceEndPointData {
   String getKey();

   String getValue();
}
