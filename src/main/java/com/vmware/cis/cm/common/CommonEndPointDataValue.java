package com.vmware.cis.cm.common;

/*
 * List of common endpoint data values used by all services
 */
public class CommonEndPointDataValue {
   public static final String SEPARATOR = ";";

   /*
    * "all" indicates the notification filter for the endpoint is to receive all messages
    */
   public static final String NOTIFICATION_FILTER_ALL = "all";

   /*
    * Creates a filter string for notification end point origin
    * 
    * @param a list of component message ids
    * 
    * @return notification filter string consisting of the messages of interest
    */
   public static String createNotificationFilter(String[] messageIds) {
      // Every id is followed by the separator, including the last one, so {"a", "b"} gives "a;b;".
      // A null array gives an empty string, and a null element is written as "null".
      StringBuilder filterBuilder = new StringBuilder();
      if(messageIds != null) {
         for(String messageId : messageIds) {
            filterBuilder.append(messageId);
            filterBuilder.append(SEPARATOR);
         }
      }
      return filterBuilder.toString();
   }

   public static String createNotificationFilter(String messageId) {
      return createNotificationFilter(new String[]{
         messageId
      });
   }
}
