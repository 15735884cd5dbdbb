// Stand-in for the component manager's binding type of the same name: a registered service as the
// component manager hands it to its clients.
package com.vmware.vim.binding.cis.cm;

public interface ServiceInfo {
   String getHostId();

   ServiceEndPoint[] getServiceEndPoints();
}
