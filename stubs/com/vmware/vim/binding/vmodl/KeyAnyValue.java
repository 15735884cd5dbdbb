// Stand-in for the management binding type of the same name: a key with a value of any type.
package com.vmware.vim.binding.vmodl;

public interface KeyAnyValue {
   String getKey();

   void setKey(String key);

   Object getValue();

   void setValue(Object value);
}
