package com.vmware.cis.cm.common;

/**
 * Each constant carries the endpoint data key string stored with it. Callers match endpoint data
 * against this string with a case-sensitive equals, so changing a value stops existing data from
 * matching.
 */
public enum CommonEndPointDataKey {
   /*
    * Notification filter for notification end point type
    */
   NOTIFICATION_FILTER("cis.common.ep.cmnotification.filter"),
   /*
    * Component manager assigns resource bundle base name depending on the end point type and
    * endpoint location (local vs remote),this endpoint data key holds the resource bundle base
    * name information for the client to load the resource bundle.
    */
   RESOURCE_BUNDLE_BASE_NAME("com.vmware.cis.common.resourcebundle.basename"),
   /*
    * Field for override ServiceEndPoint's URL. When CM server finds client's HostId is the same as
    * service HostId, with value of this field as URL in SEP, if the provided URL is valid URI, it
    * will override the URL in the ServiceEndPoint object.
    */
   LOCAL_URL("cis.common.ep.localurl");
   
   private String endPointDataKey;

   CommonEndPointDataKey(String endPointKey) {
      this.endPointDataKey = endPointKey;
   }

   public String endPointDataKey() {
      return endPointDataKey;
   }
}
