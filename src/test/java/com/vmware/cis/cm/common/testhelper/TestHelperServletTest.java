/*
 * Tests the test-helper servlet, which takes JSON requests serialized by TestHelperRequest and
 * changes the running service. It can set the health status that the health servlet serves, or
 * replace the STS certificates used to verify requests. Each test posts to /testhelper and then
 * checks the effect through /health on the same server. The health status is shared static state
 * and is reset to GREEN after each test. The certificate test builds its own Spring context and
 * closes it in finally.
 */
package com.vmware.cis.cm.common.testhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vmware.cis.cm.common.TestServer;
import com.vmware.cis.cm.common.endpoint.HealthStatusEndPoint;
import com.vmware.cis.services.common.sso.StsCertManager;
import com.vmware.cis.services.common.sso.StsCertManagerImpl;
import com.vmware.cis.services.common.util.SpringApplicationContext;
import com.vmware.vim.binding.cis.cm.monitor.HealthStatus;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

public class TestHelperServletTest {
    private static final String AUTH = "SIGN token=t";

    @After
    public void resetStatus() {
        HealthStatusEndPoint.updateStatus(HealthStatus.Code.GREEN, null);
    }

    /**
     * Produces the JSON body that the servlet parses, using the request type's own serializer.
     */
    private static String json(TestHelperRequest req) throws Exception {
        StringWriter w = new StringWriter();
        TestHelperRequest.serializeRequest(req, w);
        return w.toString();
    }

    @Test
    public void setHealthStatusChangesWhatIsServed() throws Exception {
        // A string argument and an integer argument are both sent, and the reply is expected to
        // show each as param text, the integer as 90.
        SetHealthStatusRequest req = new SetHealthStatusRequest(new SetHealthStatusRequest.Arguments(
            HealthStatus.Code.YELLOW, new SetHealthStatusRequest.Message[] {
                new SetHealthStatusRequest.Message("disk.low", new Object[] {"sda", 90}, "Disk {0} at {1}%")
            }));
        try (TestServer server = new TestServer(
                "/testhelper", new TestHelperServlet(),
                "/health", HealthStatusEndPoint.createServlet((StsCertManager) null))) {
            // A successful helper call returns 200 with an empty body.
            assertEquals("200\n", server.call("/testhelper", null, json(req)));
            String reply = server.call("/health", null, null);
            assertTrue(reply, reply.contains("<status>YELLOW</status>"));
            assertTrue(reply, reply.contains("messageKey=\"disk.low\" defaultMessage=\"Disk {0} at {1}%\""));
            assertTrue(reply, reply.contains(">sda</param>"));
            assertTrue(reply, reply.contains(">90</param>"));
        }
    }

    @Test
    public void changeStsCertsChangesWhetherRequestsPass() throws Exception {
        // The stsCertManager bean is registered together with SpringApplicationContext. The health
        // servlet below is given the same bean, and the helper request is expected to change the
        // certificates that this bean holds.
        GenericApplicationContext context = new GenericApplicationContext();
        context.registerBean("stsCertManager", StsCertManagerImpl.class);
        context.registerBean(SpringApplicationContext.class);
        context.refresh();
        // The PEM header and footer lines are stripped, leaving only the encoded body, which is
        // the form the request carries.
        String pem = IOUtils.toString(getClass().getResourceAsStream("/sts.pem"), StandardCharsets.UTF_8);
        ChangeStsCertsRequest req = new ChangeStsCertsRequest(new ChangeStsCertsRequest.Arguments(
            true, new String[] {pem.replaceAll("-----[A-Z ]+-----", "")}));
        try (TestServer server = new TestServer(
                "/testhelper", new TestHelperServlet(),
                "/health", HealthStatusEndPoint.createServlet(
                    context.getBean("stsCertManager", StsCertManager.class)))) {
            // The call starts at 401 because the manager's initial certificates do not let the
            // request pass.
            assertEquals("401\n", server.call("/health", AUTH, null));
            assertEquals("200\n", server.call("/testhelper", null, json(req)));
            assertTrue(server.call("/health", AUTH, null).startsWith("200\n"));
            // a malformed certificate is refused and the certificates stay as they were
            ChangeStsCertsRequest bad = new ChangeStsCertsRequest(
                new ChangeStsCertsRequest.Arguments(true, new String[] {"AAAA"}));
            assertTrue(server.call("/testhelper", null, json(bad)).startsWith("500\n"));
            assertTrue(server.call("/health", AUTH, null).startsWith("200\n"));
        } finally {
            context.close();
        }
    }

    @Test
    public void refusesMalformedJsonUnknownClassesAndNonRequests() throws Exception {
        try (TestServer server = new TestServer("/testhelper", new TestHelperServlet())) {
            // Four malformed requests are each expected to give 500: truncated JSON, a missing
            // opid, an opid that names no class, and an opid that names a class that is not a
            // request type.
            assertTrue(server.call("/testhelper", null, "{\"opid\":").startsWith("500\n"));
            assertTrue(server.call("/testhelper", null, "{\"args\":{}}").startsWith("500\n"));
            assertTrue(server.call("/testhelper", null,
                                   "{\"opid\":\"no.such.Request\",\"args\":{}}").startsWith("500\n"));
            assertTrue(server.call("/testhelper", null,
                                   "{\"opid\":\"java.lang.String\",\"args\":{}}").startsWith("500\n"));
        }
    }
}
