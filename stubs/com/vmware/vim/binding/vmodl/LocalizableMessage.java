// Stand-in for the management binding type of the same name: a message key, its default text and
// its arguments.
package com.vmware.vim.binding.vmodl;

public interface LocalizableMessage {
   String getKey();

   void setKey(String key);

   String getMessage();

   void setMessage(String message);

   KeyAnyValue[] getArg();

   void setArg(KeyAnyValue[] arg);
}
