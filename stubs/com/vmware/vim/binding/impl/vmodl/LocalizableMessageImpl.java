// Stand-in for the management binding class of the same name.
package com.vmware.vim.binding.impl.vmodl;

import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

public class LocalizableMessageImpl implements LocalizableMessage {
   private String _key;
   private String _message;
   private KeyAnyValue[] _arg;

   @Override
   public String getKey() {
      return _key;
   }

   @Override
   public void setKey(String key) {
      _key = key;
   }

   @Override
   public String getMessage() {
      return _message;
   }

   @Override
   public void setMessage(String message) {
      _message = message;
   }

   @Override
   public KeyAnyValue[] getArg() {
      return _arg;
   }

   @Override
   public void setArg(KeyAnyValue[] arg) {
      _arg = arg;
   }
}
