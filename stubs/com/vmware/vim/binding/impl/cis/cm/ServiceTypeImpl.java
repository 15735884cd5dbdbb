// Stand-in for the component manager's binding class of the same name.
package com.vmware.vim.binding.impl.cis.cm;

import com.vmware.vim.binding.cis.cm.ServiceType;

public class ServiceTypeImpl implements ServiceType {
   private final String _productId;
   private final String _typeId;

   public ServiceTypeImpl(String productId, String typeId) {
      _productId = productId;
      _typeId = typeId;
   }

   @Override
   public String getProductId() {
      return _productId;
   }

   @Override
   public String getTypeId() {
      return _typeId;
   }
}
