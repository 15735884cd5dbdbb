/*
 * Turns a list of plain values into KeyAnyValue message arguments keyed by position, for use in
 * localizable messages.
 */
package com.vmware.cis.cm.common;

import com.vmware.vim.binding.impl.vmodl.KeyAnyValueImpl;
import com.vmware.vim.binding.vmodl.KeyAnyValue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class LocalizationUtil {
   public static KeyAnyValue[] toLocalizableMessageArgs(List<Object> values) {
      List<KeyAnyValue> keyAnyValues = new ArrayList<KeyAnyValue>();
      int i = 0;
      // Keys follow list order, so values [a, b, c] get keys "0", "1", "2". A null list is not
      // accepted.
      for (Object val: values) {
         keyAnyValues.add(toLocalizableMessageArg(Integer.toString(i++), val));
      }
      return keyAnyValues.toArray(new KeyAnyValue[keyAnyValues.size()]);
   }

   private static KeyAnyValue toLocalizableMessageArg(String key, Object obj) {
      if (obj == null) {
         throw new IllegalArgumentException("Message argument cannot be null");
      }
      KeyAnyValue kv = new KeyAnyValueImpl();
      kv.setKey(key);
      // An XML calendar value is stored as a GregorianCalendar, and a null value throws
      // IllegalArgumentException.
      if (obj instanceof XMLGregorianCalendar) {
         kv.setValue(((XMLGregorianCalendar) obj).toGregorianCalendar());
      } else {
         kv.setValue(obj);
      }
      return kv;
   }

}
