// Stand-in for the component manager's binding type of the same name: one endpoint of a service.
package com.vmware.vim.binding.cis.cm;

import java.net.URI;

public interface ServiceEndPoint {
   URI getUrl();

   void setUrl(URI url);

   ServiceEndPointType getEndPointType();

   ServiceEndPointData[] getEndPointData();

   String[] getPubCerts();
}
