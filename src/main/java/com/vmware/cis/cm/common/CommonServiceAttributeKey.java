package com.vmware.cis.cm.common;

/*
 * List of common service attribute keys used by all services
 */
public enum CommonServiceAttributeKey {
   /*
    * Value of this attribute is expected to a boolean.
    */
   REGISTRATION_AT_SITE("cis.common.svc.atsite"),
   /*
    * Attribute to specify whether a service is displayed in UI.
    */
   SHOW_IN_UI("cis.common.showinui");

   private String serviceAttributeKey;

   CommonServiceAttributeKey(String serviceAttributeKey) {
      this.serviceAttributeKey = serviceAttributeKey;
   }

   public String serviceAttributeKey() {
      return this.serviceAttributeKey;
   }

   /**
    * This is a reverse lookup by the exact, case-sensitive key string. An unknown or null key
    * returns null instead of throwing.
    */
   public static CommonServiceAttributeKey getCommonServiceAttributeKey(String key) {
      for(CommonServiceAttributeKey value : CommonServiceAttributeKey.values()) {
         if(value.serviceAttributeKey.equals(key)) {
            return value;
         }
       }
       return null;
    }
}
