// Stand-in for the component manager's binding class of the same name.
package com.vmware.vim.binding.impl.cis.cm;

import com.vmware.vim.binding.cis.cm.ServiceEndPointType;

public class ServiceEndPointTypeImpl implements ServiceEndPointType {
   private String _endPointProtocol;
   private final String _typeId;

   public ServiceEndPointTypeImpl(String endPointProtocol, String typeId) {
      _endPointProtocol = endPointProtocol;
      _typeId = typeId;
   }

   @Override
   public String getTypeId() {
      return _typeId;
   }

   @Override
   public String getEndPointProtocol() {
      return _endPointProtocol;
   }

   @Override
   public void setEndPointProtocol(String endPointProtocol) {
      _endPointProtocol = endPointProtocol;
   }
}
