/*
 * Holds string constants that name message keys, which code passes to resource-bundle lookups to
 * get localized text for faults and errors. The constants fall into groups by prefix: login
 * faults, health and endpoint connection errors, security errors, and validation and script errors
 * for the cis.cm and cis.cm.scm areas. Each value is only a key, so changing one means changing
 * the matching entry in every bundle that defines it, or lookups will miss.
 */
package com.vmware.cis.cm.common.resourcebundle;

/**
 * This file specifies the resource bundle keys.
 * The values can be found at the respective resource bundles.
 */
public class CmResourceBundleKeys {

   public static final String LOGIN_ALREADY_AUTHENTICATED_MSGKEY = "cis.exception.invalidLoginFault.alreadyAuthenticated";

   public static final String LOGIN_TOKEN_NOT_FOUND_MSGKEY = "cis.exception.invalidLoginFault.tokenNotFound";

   public static final String LOGIN_RESTRICTED_AUDIENCE_MSGKEY = "cis.exception.invalidLoginFault.restrictedAudience";

   /**
    * The three login keys above extend this key with one more segment, so this one names the
    * general fault while they name specific causes.
    */
   public static final String LOGIN_INVALID_LOGIN_MSGKEY = "cis.exception.invalidLoginFault";

   /**
    * Uses the cis.health prefix, unlike the cm.health prefix of the health-status key further
    * down.
    */
   public static final String VMDIR_CONNECTION_FAILED = "cis.health.error.vmdirConnectionFailed";

   public static final String HS_ENDPOINT_HTTP_ERROR_MSGKEY =
                                      "cm.hsmgr.error.connToHsEndPointHttpError";

   public static final String HS_ENDPOINT_UNREACHABLE_MSGKEY =
                                      "cm.hsmgr.error.hsEndPointUnreachable";

   public static final String CM_PEER_ENDPOINT_UNREACHABLE_MSGKEY =
                                      "cm.hsmgr.error.cmPeerEndPointUnreachable";

   public static final String HEALTH_STATUS_REQUEST_FAILED = "cm.health.error.healthStatusRequestFailed";

   public static final String ERR_NO_PRIVILEGE  = "cm.exception.securityError.noPrivilege";

   public static final String ERR_NOT_OWNER = "cm.exception.securityError.notOwner";

   public static final String ERR_NOT_AUTHENTICATED = "cm.exception.securityError.notAuthenticated";

   public static final String ERR_NOT_AUTHORIZED = "cm.exception.securityError.notAuthorized";

   /**
    * SCM resource bundle keys.
    */
   public static final String CM_ERROR_TOOLONG = "cis.cm.error.toolong";

   public static final String CM_ERROR_BLANK = "cis.cm.error.blank";

   public static final String CM_ERROR_TYPEMOD = "cis.cm.error.typemod";

   public static final String CM_ERROR_ANONSEARCH = "cis.cm.error.anonsearch";

   public static final String CM_ERROR_DUPLICATE_SITE = "cis.cm.error.duplicatesite";

   public static final String SCM_SCRIPT_NOT_FOUND = "cis.cm.scm.error.notfound";

   /**
    * Unlike the other keys in this group, this one sits under the shorter cis.error prefix.
    */
   public static final String SCM_ERROR_READONLY_PARAM = "cis.error.readonly";

   public static final String SCM_ERROR_INVALID_DATATYPE_FACET = "cis.cm.scm.error.invalidDatatypeFacet";

   public static final String SCM_ERROR_INVALID_DATATYPE_VALUE = "cis.cm.scm.error.invalidDatatypeValue";

   public static final String SCM_ERROR_SCRIPTFAIL = "cis.cm.scm.error.scriptfail";
}
