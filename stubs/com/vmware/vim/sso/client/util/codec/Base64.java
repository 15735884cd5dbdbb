// Stand-in for the sign-in client's codec of the same name; hands on to the JDK's decoder.
package com.vmware.vim.sso.client.util.codec;

public class Base64 {
   /**
    * Line breaks, as in PEM text, are skipped.
    */
   public static byte[] decodeBase64(String s) {
      return java.util.Base64.getMimeDecoder().decode(s);
   }
}
