// Stand-in for the component manager's binding type of the same name: what a service registers.
package com.vmware.vim.binding.cis.cm;

public interface ServiceSpec {
   ServiceEndPoint[] getServiceEndPoints();

   ServiceAttribute[] getServiceAttributes();

   String getServiceNameResourceKey();

   String getServiceDescriptionResourceKey();

   String getServiceGroupResourceKey();

   String getServiceGroupInternalId();

   String getHostId();

   String getOwnerId();

   String getServiceVersion();

   ServiceType getServiceType();
}
