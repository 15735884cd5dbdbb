/*
 * Exercises ServletHelper through servlets hosted on a TestServer: request authentication in the
 * health status servlet, and XML request and response handling. xmlServlet wraps the helper's
 * sequence, so each test supplies only the class, the schema and the reply. The sequence is
 * requestPrologue first, then unmarshalRequest or unmarshalRequestWithSchemaStream, then
 * marshalResponse with the same context. Any exception in that sequence is rethrown as a
 * ServletException, and the tests expect a 500 reply for it. The authentication tests expect a
 * bare 401 when the Authorization header is missing, when the certificate list is empty, or when a
 * token policy throws.
 */
package com.vmware.cis.cm.common.endpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vmware.cis.cm.common.TestServer;
import com.vmware.cis.cm.common.jaxb.cmnotification.Notification;
import com.vmware.cis.cm.common.jaxb.response.Response;
import com.vmware.cis.cm.common.jaxb.supportbundle.SupportBundle;
import com.vmware.cis.services.common.sso.NonRefetchingStsCertManagerImpl;
import com.vmware.cis.services.common.sso.StsCertManager;

import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class ServletHelperTest {
   /**
    * The notification namespace is needed for the documents to bind to the JAXB types.
    */
   private static final String NS = "xmlns=\"http://www.vmware.com/cis/cm/common/jaxb/cmnotification\"";

   private static final String NOTIFICATION = "<notification " + NS + " schemaVersion=\"1.0\">"
      + "<message id=\"topologychanged\">site added</message></notification>";

   /**
    * This notification has no message element, and the tests below expect schema validation to
    * reject it.
    */
   private static final String EMPTY_NOTIFICATION = "<notification " + NS + " schemaVersion=\"1.0\"/>";

   private static final String AUTH = "SIGN token=t";

   /**
    * Loads one STS certificate from the test resources. A non-empty certificate list is what lets
    * a request with an Authorization header pass verification.
    */
   private static List<X509Certificate> stsCerts() throws Exception {
      return Collections.singletonList((X509Certificate) CertificateFactory.getInstance("X.509")
         .generateCertificate(ServletHelperTest.class.getResourceAsStream("/sts.pem")));
   }

   /**
    * Reads the body as the given class, validated by the schema resource (as a file, or as a stream
    * when schemaStream is set), and answers with what reply makes of it.
    */
   private static <T> HttpServlet xmlServlet(final Class<T> klass, final String schema,
                                             final boolean schemaStream,
                                             final Function<T, Object> reply) {
      final ServletHelper helper = new ServletHelper();
      return new HttpServlet() {
         @Override
         protected void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException {
            try {
               // requestPrologue runs first, and its context is passed to every later helper call
               // for the same request.
               ServletHelper.RequestContext ctx = helper.requestPrologue(req, resp);
               // Class.getResourceAsStream resolves a name without a leading slash relative to
               // this class's package, so the stream route is given an absolute path.
               T in = schemaStream
                  ? helper.unmarshalRequestWithSchemaStream(
                       klass, ctx, ServletHelperTest.class.getResourceAsStream(schema))
                  : helper.unmarshalRequest(klass, ctx, schema);
               helper.marshalResponse(reply.apply(in), ctx, null);
            } catch (Exception e) {
               throw new ServletException(e);
            }
         }
      };
   }

   @Test
   public void refusesUnverifiedRequestsAndFailedPolicies() throws Exception {
      StsCertManager manager = new NonRefetchingStsCertManagerImpl(stsCerts());
      // This policy refuses every token, to show that a request which passes verification can
      // still be rejected afterwards.
      ServletHelper.SamlTokenPolicy refuse = token -> {
         throw new ServletHelper.SamlTokenPolicyException("not allowed");
      };
      try (TestServer server = new TestServer(
              "/checked", HealthStatusEndPoint.createServlet(manager),
              "/refused", HealthStatusEndPoint.createServlet(manager, refuse),
              "/nocert", HealthStatusEndPoint.createServlet(
                 new NonRefetchingStsCertManagerImpl(Collections.<X509Certificate>emptyList())))) {
         // The request has no Authorization header.
         assertEquals("401\n", server.call("/checked", null, null));
         // The header is present, but the policy refuses the token.
         assertEquals("401\n", server.call("/refused", AUTH, null));
         // The header is present, but the manager holds no certificate to verify against.
         assertEquals("401\n", server.call("/nocert", AUTH, null));
         // The same servlet passes once the header is present and a certificate is held. GREEN is
         // expected because this class never changes the shared status.
         assertTrue(server.call("/checked", AUTH, null).contains("<status>GREEN</status>"));
      }
   }

   @Test
   public void noCheckWithoutManagerOrCertificates() throws Exception {
      // A servlet built with no manager at all, or from an empty certificate list, is expected to
      // skip authentication. This differs from the manager with an empty list above, which refuses
      // requests.
      try (TestServer server = new TestServer(
              "/nomanager", new HealthStatusServlet(HealthStatusEndPoint::getStatus, new ServletHelper()),
              "/emptylist", HealthStatusEndPoint.createServlet(Collections.<X509Certificate>emptyList()))) {
         assertTrue(server.call("/nomanager", null, null).startsWith("200\n"));
         assertTrue(server.call("/emptylist", null, null).startsWith("200\n"));
      }
   }

   @Test
   public void answersNotificationWithResponse() throws Exception {
      try (TestServer server = new TestServer("/notify", xmlServlet(
              Notification.class, "notification.xsd", false, n -> {
                 Response r = new Response();
                 // The first message id and text are copied into the response to show the request
                 // was parsed. errorCode is never set here, and the reply is expected to carry 0.
                 r.setResponseType(n.getMessage().get(0).getId().value());
                 r.setErrorMessage(n.getMessage().get(0).getValue());
                 return r;
              }))) {
         String reply = server.call("/notify", null, NOTIFICATION);
         assertTrue(reply, reply.startsWith("200\n"));
         assertTrue(reply, reply.contains("errorCode=\"0\""));
         assertTrue(reply, reply.contains("errorMessage=\"site added\""));
         assertTrue(reply, reply.contains("responseType=\"topologychanged\""));
      }
   }

   @Test
   public void refusesDocumentsThatBreakTheSchema() throws Exception {
      try (TestServer server = new TestServer(
              "/file", xmlServlet(Notification.class, "notification.xsd", false, n -> n),
              "/stream", xmlServlet(Notification.class, "/notification.xsd", true, n -> n))) {
         // Both schema routes reject the empty notification. The stream route still accepts a
         // valid notification and echoes it back.
         assertTrue(server.call("/file", null, EMPTY_NOTIFICATION).startsWith("500\n"));
         assertTrue(server.call("/stream", null, EMPTY_NOTIFICATION).startsWith("500\n"));
         assertTrue(server.call("/stream", null, NOTIFICATION).contains(">site added</message>"));
      }
   }

   @Test
   public void readsAndWritesSupportBundleDataUrls() throws Exception {
      String bundle = "<supportBundle xmlns=\"http://www.vmware.com/cis/cm/common/jaxb/supportbundle\""
         + " schemaVersion=\"1.0\"><dataUrl category=\"log\">http://h/a.log</dataUrl>"
         + "<dataUrl category=\"configuration\">http://h/a.conf</dataUrl></supportBundle>";
      try (TestServer server = new TestServer("/bundle", xmlServlet(
              SupportBundle.class, null, false, b -> {
                 // An AssertionError here is not caught by the Exception handler in doPost. It
                 // escapes to the server, and the reply check below then fails.
                 assertEquals(2, b.getDataUrl().size());
                 return b;
              }))) {
         String reply = server.call("/bundle", null, bundle);
         assertTrue(reply, reply.contains("<dataUrl category=\"log\">http://h/a.log</dataUrl>"
            + "<dataUrl category=\"configuration\">http://h/a.conf</dataUrl>"));
      }
   }
}
