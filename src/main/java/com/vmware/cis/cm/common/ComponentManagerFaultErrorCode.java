package com.vmware.cis.cm.common;

/*
 * List of common error codes for fault messages used by Component Manager Service
 */
public enum ComponentManagerFaultErrorCode {
   UNKNOWN(0),
   NOT_READY(1),
   OBJECT_NOT_FOUND(2),
   INVALID_GROUP_OR_SITE_ID(3),
   ID_NOT_UNIQUE(4),
   UNSUPPORTED_METHOD(5),
   NOT_OWNER(6),
   SERVICE_CONFIGURATION_ERROR(7),
   SCA_SCRIPT_EXECUTION_FAILURE(8),
   SCA_SCRIPT_TIMEDOUT(9),
   SERVER_BUSY(10),
   SCA_ENDPOINT_NOT_FOUND(11),
   SCA_SCRIPT_FILE_MISSING(12);

   /**
    * Codes are set explicitly rather than taken from ordinal(), so reordering the constants
    * changes no number. Keep each value unique.
    */
   private int code;

   ComponentManagerFaultErrorCode(int code) {
      this.code = code;
   }
   
   public int errorCode() {
      return this.code;
   }
}
