// Stand-in for the component manager's binding type of the same name: the type of a service
// endpoint, its protocol kept as a string.
package com.vmware.vim.binding.cis.cm;

public interface ServiceEndPointType {
   /**
    * Protocols of the common endpoint types; the type stores the constant's name.
    */
   enum EndPointProtocol {
      rest, http, vmomi, vapi
   }

   String getTypeId();

   String getEndPointProtocol();

   void setEndPointProtocol(String endPointProtocol);
}
