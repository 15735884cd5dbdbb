/*
 * Converts health messages in both directions between the JAXB HealthMessage form and vmodl
 * LocalizableMessage objects. Arguments going to LocalizableMessage pass through LocalizationUtil,
 * which keys them by position as "0", "1" and so on. Going the other way, those keys are dropped
 * and only the values are kept, in order. One shared ObjectFactory creates the JAXB messages.
 */
package com.vmware.cis.cm.common;

import com.vmware.cis.cm.common.jaxb.healthstatus.HealthMessage;
import com.vmware.cis.cm.common.jaxb.healthstatus.ObjectFactory;
import com.vmware.vim.binding.impl.vmodl.LocalizableMessageImpl;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HealthStatusUtil {
   private static final ObjectFactory _hmFactory = new ObjectFactory();

   /**
    * At least one of key and default message must be non-null. A null params array fails in
    * Arrays.asList, and a null element makes LocalizationUtil throw IllegalArgumentException.
    */
   public static LocalizableMessage newLocalizableMessage(String messageKey, String defaultMessage, Object[] params) {
      if (messageKey == null && defaultMessage == null) {
         throw new IllegalArgumentException("Message key and default message cannot both be null!");
      }
      LocalizableMessage lMessage = new LocalizableMessageImpl();
      lMessage.setKey(messageKey);
      lMessage.setMessage(defaultMessage);
      lMessage.setArg(LocalizationUtil.toLocalizableMessageArgs(Arrays.asList(params)));
      return lMessage;
   }

   /**
    * The list must not be null; an empty list gives an empty array.
    */
   public static LocalizableMessage[] toLocalizableMessages(List<HealthMessage> jaxbHealthMessages) {
      List<LocalizableMessage> lMessages = new ArrayList<LocalizableMessage>();
      for (HealthMessage hm : jaxbHealthMessages) {
         lMessages.add(toLocalizableMessage(hm));
      }
      return lMessages.toArray(new LocalizableMessage[lMessages.size()]);
   }

   /**
    * A null array gives an empty list rather than null.
    */
   public static List<HealthMessage> toJaxbMessages(LocalizableMessage[] localizableMessages) {
      List<HealthMessage> healthMessages = new ArrayList<HealthMessage>();
      if (localizableMessages != null) {
         for (LocalizableMessage lm : localizableMessages) {
            healthMessages.add(toJaxbMessage(lm));
         }
      }
      return healthMessages;
   }
   
   private static LocalizableMessage toLocalizableMessage(HealthMessage jaxbHealthMessage) {
      LocalizableMessage msg = new LocalizableMessageImpl();
      msg.setKey(jaxbHealthMessage.getMessageKey());
      msg.setMessage(jaxbHealthMessage.getDefaultMessage());
      // Without params, arg is left unset instead of being set to an empty array.
      if (jaxbHealthMessage.getParam() != null) {
         msg.setArg(LocalizationUtil.toLocalizableMessageArgs(jaxbHealthMessage.getParam()));
      }
      return msg;
   }

   private static HealthMessage toJaxbMessage(LocalizableMessage lm) {
      HealthMessage hm = _hmFactory.createHealthMessage();
      hm.setMessageKey(lm.getKey());
      hm.setDefaultMessage(lm.getMessage());
      // Only the argument values are copied into the param list, in argument order; their
      // positional keys are lost.
      hm.getParam().addAll(toJaxbMessageArgs(lm.getArg()));
      return hm;
   }

   private static List<Object> toJaxbMessageArgs(KeyAnyValue[] args) {
      List<Object> res = new ArrayList<Object>();
      if (args != null) {
         for (KeyAnyValue arg : args) {
            res.add(toJaxbMessageArg(arg));
         }
      }
      return res;
   }

   /**
    * A null value throws IllegalArgumentException, the same rule LocalizationUtil applies in the
    * other direction.
    */
   private static Object toJaxbMessageArg(KeyAnyValue kv) {
      if (kv.getValue() == null) {
         throw new IllegalArgumentException("Message argument cannot be null");
      }
      return kv.getValue();
   }
}
