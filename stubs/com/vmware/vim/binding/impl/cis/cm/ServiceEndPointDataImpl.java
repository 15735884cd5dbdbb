// Stand-in for the component manager's binding class of the same name.
package com.vmware.vim.binding.impl.cis.cm;

import com.vmware.vim.binding.cis.cm.ServiceEndPointData;

public class ServiceEndPointDataImpl implements ServiceEndPointData {
   private final String _key;
   private final String _value;

   public ServiceEndPointDataImpl(String key, String value) {
      _key = key;
      _value = value;
   }

   @Override
   public String getKey() {
      return _key;
   }

   @Override
   public String getValue() {
      return _value;
   }
}
