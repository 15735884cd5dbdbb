// Stand-in for the component manager's binding type of the same name: product and type of a
// service.
package com.vmware.vim.binding.cis.cm;

public interface ServiceType {
   String getProductId();

   String getTypeId();
}
