// Stand-in for the component manager's binding class of the same name.
package com.vmware.vim.binding.impl.cis.cm;

import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceEndPointData;
import com.vmware.vim.binding.cis.cm.ServiceEndPointType;

import java.net.URI;

public class ServiceEndPointImpl implements ServiceEndPoint {
   private final String[] _pubCerts;
   private URI _url;
   private final ServiceEndPointType _endPointType;
   private final ServiceEndPointData[] _endPointData;

   public ServiceEndPointImpl(String[] pubCerts,
                              URI url,
                              ServiceEndPointType endPointType,
                              ServiceEndPointData[] endPointData) {
      _pubCerts = pubCerts;
      _url = url;
      _endPointType = endPointType;
      _endPointData = endPointData;
   }

   @Override
   public URI getUrl() {
      return _url;
   }

   @Override
   public void setUrl(URI url) {
      _url = url;
   }

   @Override
   public ServiceEndPointType getEndPointType() {
      return _endPointType;
   }

   @Override
   public ServiceEndPointData[] getEndPointData() {
      return _endPointData;
   }

   @Override
   public String[] getPubCerts() {
      return _pubCerts;
   }
}
