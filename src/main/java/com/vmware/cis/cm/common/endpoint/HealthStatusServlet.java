/*
 * Serves the health status as XML on HTTP GET. Each request goes through ServletHelper:
 * requestPrologue verifies the SAML token when a certificate source is configured, and the
 * injected Callable supplies the current StatusInfo. The values are copied into a JAXB
 * HealthStatus, and marshalResponse writes it as UTF-8 XML. Authentication and policy failures
 * become 401 responses, and requestEpilogue runs on every path.
 */
package com.vmware.cis.cm.common.endpoint;

import com.vmware.cis.cm.common.HealthStatusUtil;
import com.vmware.cis.cm.common.jaxb.healthstatus.HealthStatus;
import com.vmware.cis.cm.common.jaxb.healthstatus.ObjectFactory;
import com.vmware.cis.services.common.sso.SsoOverRestVerifierUtil;
import com.vmware.cis.services.common.sso.StsCertManager;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HealthStatusServlet extends HttpServlet {
   private static final long serialVersionUID = 1L;


   /**
    * Snapshot of a status code and its messages, handed from the status source to doGet; the
    * constructor takes its own shallow copy of the array, so a later update to the source does not
    * change a snapshot already taken.
    */
   public static class StatusInfo {
      public final com.vmware.vim.binding.cis.cm.monitor.HealthStatus.Code _statusCode;
      public final LocalizableMessage[] _messages;


      public StatusInfo(com.vmware.vim.binding.cis.cm.monitor.HealthStatus.Code statusCode,
                        LocalizableMessage[] messages) {
         _statusCode = statusCode;
         _messages = messages == null ? null : Arrays.copyOf(messages, messages.length);
      }
   }


   private final static ObjectFactory _statusFactory = new ObjectFactory();

   /**
    * Transient like the helper, so Java serialization of the servlet skips it; both are set only
    * by the constructors.
    */
   private final transient Callable<StatusInfo> _statusGetter;

   private final transient ServletHelper _helper;


   public HealthStatusServlet(Callable<StatusInfo> statusGetter,
                              StsCertManager stsCertManager,
                              ServletHelper.SamlTokenPolicy policy) {
      _statusGetter = statusGetter;
      _helper = new ServletHelper(stsCertManager, policy);
   }


   /**
    * Lets a caller supply a preconfigured helper, so the verification settings are whatever that
    * helper was built with.
    */
   public HealthStatusServlet(Callable<StatusInfo> statusGetter, ServletHelper helper) {
      _statusGetter = statusGetter;
      _helper = helper;
   }


   /**
    * Deprecated. Use
    * {@link HealthStatusServlet#HealthStatusServlet(Callable, StsCertManager, SamlTokenPolicy)}.
    */
   @Deprecated
   public HealthStatusServlet(Callable<StatusInfo> statusGetter,
                              List<X509Certificate> stsCerts,
                              ServletHelper.SamlTokenPolicy policy) {
      _statusGetter = statusGetter;
      _helper = new ServletHelper(stsCerts, policy);
   }


   @Override
   protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
      ServletHelper.RequestContext ctx = null;
      try {
         ctx = _helper.requestPrologue(req, resp);
         final StatusInfo si = _statusGetter.call();
         final HealthStatus jaxbHs = _statusFactory.createHealthStatus();
         // The schema version is fixed at 1.0 for every response.
         jaxbHs.setSchemaVersion("1.0");

         // The enum's toString text, for example GREEN, becomes the status value; a null status
         // code throws here and ends up wrapped in a ServletException by the last catch.
         jaxbHs.setStatus(si._statusCode.toString());
         jaxbHs.getMessage().addAll(HealthStatusUtil.toJaxbMessages(si._messages));

         _helper.marshalResponse(jaxbHs, ctx, null);
      } catch (SsoOverRestVerifierUtil.SsoAuthException e) {
         // Token verification failures, already logged by the helper, give 401 with an empty body
         // instead of a server error.
         resp.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
      } catch (ServletHelper.SamlTokenPolicyException e) {
         resp.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
      } catch (Exception e) {
         // Any other failure, including one thrown by the status Callable, is wrapped so the
         // container treats it as a servlet error.
         throw new ServletException(e);
      } finally {
         // Runs whether the request succeeded or failed, so the completion debug line is written
         // on every path when debug logging is on.
         _helper.requestEpilogue(req);
      }
   }

}
