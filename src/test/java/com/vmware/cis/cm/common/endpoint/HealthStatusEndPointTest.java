/*
 * Checks that the health status servlet serves, as XML, the status and messages last set through
 * the static updateStatus. The status is shared static state, so the @After method resets it to
 * GREEN with no messages to keep tests independent.
 */
package com.vmware.cis.cm.common.endpoint;

import static org.junit.Assert.assertTrue;

import com.vmware.cis.cm.common.HealthStatusUtil;
import com.vmware.cis.cm.common.TestServer;
import com.vmware.cis.services.common.sso.StsCertManager;
import com.vmware.vim.binding.cis.cm.monitor.HealthStatus;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

import org.junit.After;
import org.junit.Test;

public class HealthStatusEndPointTest {

   @After
   public void resetStatus() {
      HealthStatusEndPoint.updateStatus(HealthStatus.Code.GREEN, null);
   }

   @Test
   public void servesStatusWithMessagesAndParams() throws Exception {
      // The message argument is expected to appear as a param element in the reply.
      HealthStatusEndPoint.updateStatus(HealthStatus.Code.RED, new LocalizableMessage[] {
         HealthStatusUtil.newLocalizableMessage("disk.full", "Disk {0} is full", new Object[] {"sda"})
      });
      // With a null certificate manager the servlet is expected to answer without authentication,
      // which is why the request carries no Authorization header.
      try (TestServer server = new TestServer("/health",
                                              HealthStatusEndPoint.createServlet((StsCertManager) null))) {
         String reply = server.call("/health", null, null);
         assertTrue(reply, reply.startsWith("200\n"));
         assertTrue(reply, reply.contains("<status>RED</status>"));
         assertTrue(reply, reply.contains("messageKey=\"disk.full\""));
         assertTrue(reply, reply.contains("defaultMessage=\"Disk {0} is full\""));
         assertTrue(reply, reply.contains(">sda</param>"));
      }
   }
}
