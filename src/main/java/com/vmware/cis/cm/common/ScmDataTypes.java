/*
 * Maps type-name text to an enum constant, ignoring case and outer spaces; gives null for unknown
 * or null text.
 */
package com.vmware.cis.cm.common;

import java.util.Locale;

public enum ScmDataTypes {
   DECIMAL, INTEGER, DOUBLE, BYTE, FLOAT, SHORT, LONG, BOOLEAN, STRING;

   public static ScmDataTypes getMember(String text) {
      try {
         return valueOf(text.toUpperCase(Locale.ROOT).trim());
      } catch (Exception e) {
         return null;
      }
   }
}
