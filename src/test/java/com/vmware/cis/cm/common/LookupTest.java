/*
 * Checks lookups from strings to constants and the fixed values the library exposes. The
 * notification filter puts a semicolon after each id and turns null into an empty string.
 * Attribute keys must match exactly, including case. Data type names match after trimming and
 * ignoring case, and also do so under a Turkish default locale.
 */
package com.vmware.cis.cm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vmware.cis.cm.common.resourcebundle.CmResourceBundleKeys;

import java.util.Locale;

import org.junit.Test;

/**
 * Notification filter, key and type look-ups.
 */
public class LookupTest {

   @Test
   public void notificationFilterEndsEachIdWithSeparator() {
      assertEquals("topologychanged;servicespecchanged;",
                   CommonEndPointDataValue.createNotificationFilter(
                      new String[] {"topologychanged", "servicespecchanged"}));
      assertEquals("all;", CommonEndPointDataValue.createNotificationFilter(
         CommonEndPointDataValue.NOTIFICATION_FILTER_ALL));
      assertEquals("", CommonEndPointDataValue.createNotificationFilter((String[]) null));
   }

   @Test
   public void looksUpKeysAndTypes() {
      assertEquals(CommonServiceAttributeKey.SHOW_IN_UI,
                   CommonServiceAttributeKey.getCommonServiceAttributeKey("cis.common.showinui"));
      assertNull(CommonServiceAttributeKey.getCommonServiceAttributeKey("cis.common.SHOWINUI"));
      assertNull(CommonServiceAttributeKey.getCommonServiceAttributeKey(null));

      assertEquals(ScmDataTypes.INTEGER, ScmDataTypes.getMember(" Integer "));
      assertNull(ScmDataTypes.getMember("int"));
      assertNull(ScmDataTypes.getMember(null));
      // Under the Turkish locale, case conversion of "i" and "I" does not round-trip, so a lookup
      // that folds case with the default locale would miss. The default is restored in finally so
      // that later tests are not affected.
      Locale locale = Locale.getDefault();
      try {
         Locale.setDefault(new Locale("tr", "TR"));
         assertEquals(ScmDataTypes.STRING, ScmDataTypes.getMember("string"));
      } finally {
         Locale.setDefault(locale);
      }

      // These assertions pin the literal values of the constants, so changing any of them makes
      // this test fail.
      assertEquals(12, ComponentManagerFaultErrorCode.SCA_SCRIPT_FILE_MISSING.errorCode());
      assertEquals("cis.common.ep.localurl", CommonEndPointDataKey.LOCAL_URL.endPointDataKey());
      assertEquals("rest", CommonEndPointType.HEALTH_STATUS.endPointType().getEndPointProtocol());
      assertEquals("com.vmware.cis.cm.vapi", CommonEndPointType.CMVAPI.endPointType().getTypeId());
      assertEquals("cis.cm.scm.error.scriptfail", CmResourceBundleKeys.SCM_ERROR_SCRIPTFAIL);
   }
}
