/*
 * Provides shared plumbing for XML-over-HTTP servlets: optional SAML token verification of the
 * request, JAXB reading of the request body and writing of the response, and debug logging of both
 * bodies. A handler calls requestPrologue first, which verifies the request and returns a
 * RequestContext wrapping the request and response streams. unmarshalRequest, marshalResponse or
 * getResponseWriter then work on that context, and requestEpilogue is called last. The context
 * copies each byte read or written into memory buffers so the bodies can be logged after
 * processing.
 */
package com.vmware.cis.cm.common.endpoint;

import com.vmware.cis.services.common.sso.NonRefetchingStsCertManagerImpl;
import com.vmware.cis.services.common.sso.SsoOverRestVerifierUtil;
import com.vmware.cis.services.common.sso.StsCertManager;
import com.vmware.cis.services.common.util.JaxbUtil;
import com.vmware.vim.sso.client.SamlToken;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.TeeInputStream;
import org.apache.commons.io.output.TeeOutputStream;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServletHelper {

   private static final Log _log = LogFactory.getLog(ServletHelper.class);

   private static final Charset UTF8 = Charset.forName("utf-8");

   /**
    * Allowed clock difference in seconds, 300 s being five minutes, passed to the security header
    * check.
    */
   private static final int CLOCK_TOLERANCE_SEC = 300;

   /**
    * Maximum request age in seconds, 3600 s being one hour, passed to the same check.
    */
   private static final int MAX_REQUEST_AGE_SEC = 3600;

   /**
    * Thrown by a SamlTokenPolicy to reject a token that passed signature verification;
    * HealthStatusServlet maps it to 401.
    */
   public static class SamlTokenPolicyException extends Exception {

      private static final long serialVersionUID = 1L;

      public SamlTokenPolicyException(Throwable cause) {
         super(cause);
      }


      public SamlTokenPolicyException(String message, Throwable cause) {
         super(message, cause);
      }


      public SamlTokenPolicyException(String message) {
         super(message);
      }


      public SamlTokenPolicyException() {
         super();
      }

   }


   /**
    * Per-request state created only by requestPrologue, since the constructor is private; handlers
    * must go through its streams rather than the servlet streams directly, or the tee buffers miss
    * the data.
    */
   public static class RequestContext {

      private final HttpServletRequest _request;

      private final HttpServletResponse _response;

      private final ByteArrayOutputStream _teeReqStream;

      private final ByteArrayOutputStream _teeRespStream;

      private final InputStream _reqStream;

      private final OutputStream _respStream;


      private RequestContext(HttpServletRequest req,
                             HttpServletResponse resp,
                             InputStream reqStream,
                             OutputStream respStream) {
         _request = req;
         _response = resp;

         _teeReqStream = new ByteArrayOutputStream();
         _teeRespStream = new ByteArrayOutputStream();

         // Each byte a reader pulls through _reqStream is also appended to _teeReqStream, so the
         // buffer holds only what was read so far, not bytes never consumed.
         _reqStream = new TeeInputStream(reqStream, _teeReqStream);
         // Likewise each byte written to _respStream goes both to the real response and to
         // _teeRespStream.
         _respStream = new TeeOutputStream(respStream, _teeRespStream);
      }


      public String getTeeRequestBody() throws UnsupportedEncodingException {
         // Decodes the captured bytes as UTF-8 regardless of the charset the request declares.
         return _teeReqStream.toString("UTF-8");
      }


      public String getTeeResponseBody() throws UnsupportedEncodingException {
         return _teeRespStream.toString("UTF-8");
      }

   }

   private final StsCertManager _stsCertManager;

   private final SamlTokenPolicy _samlTokenPolicy;


   /**
    * Creates a ServletHelper which does not verify any SAML token
    * and also does not verify a SamlTokenPolicy.
    */
   public ServletHelper() {
      this((StsCertManager) null, null);
   }


   public ServletHelper(List<X509Certificate> stsCerts) {
      this(stsCerts, null);
   }


   public ServletHelper(List<X509Certificate> stsCerts, SamlTokenPolicy policy) {
      // A null or empty certificate list leaves the manager null, which turns token verification
      // off entirely; a non-empty list is wrapped in a NonRefetchingStsCertManagerImpl.
      _stsCertManager = (stsCerts != null && stsCerts.size() > 0)
                           ? new NonRefetchingStsCertManagerImpl(stsCerts)
                           : null;
      _samlTokenPolicy = policy;
   }


   /**
    * Creates a ServletHelper which verifies the SAML token against the given {@link StsCertManager}.
    * If {@code stsCertManager} is {@code null} then no verification is done.
    * Additionally, the given {@code policy} is also verified.
    * If {@code policy} is {@code null} then no such verification is done.
    *
    * @param stsCertManager {@link StsCertManager} for verifying the SAML token.
    * @param policy An optional SamlTokenPolicy to verify.
    */
   public ServletHelper(StsCertManager stsCertManager, SamlTokenPolicy policy) {
      _stsCertManager = stsCertManager;
      _samlTokenPolicy = policy;
   }


   /**
    * Must be the first helper call for a request: verification happens while building the
    * arguments, before the context exists, so a failed check throws and no context is returned.
    */
   public RequestContext requestPrologue(HttpServletRequest req, HttpServletResponse resp)
      throws Exception {
      if (_log.isDebugEnabled()) {
         _log.debug(String.format("Handling HTTP request; method:%s url:%s", req.getMethod(),
                                  req.getRequestURL()));
      }

      return new RequestContext(req, resp,
                                getVerifiedInputStream(req, _stsCertManager, _samlTokenPolicy),
                                resp.getOutputStream());
   }


   public void requestEpilogue(HttpServletRequest req) {
      if (_log.isDebugEnabled()) {
         _log.debug(String.format("Completed HTTP request; method:%s url:%s", req.getMethod(),
                                  req.getRequestURL()));
      }
   }


   @SuppressWarnings("unchecked")
   public <T> T unmarshalRequest(Class<T> klass, RequestContext ctx, String schemaFile)
      throws Exception {
      try {
         // Reads through the tee stream, so the request bytes are captured for the debug log
         // below.
         return (T) JaxbUtil.unmarshal(ctx._reqStream, klass, schemaFile);
      } finally {
         if (_log.isDebugEnabled()) {
            // Runs in finally so the body is logged even when unmarshalling fails; it shows only
            // the bytes consumed up to that point.
            _log.debug(String.format("Request body:%s", ctx.getTeeRequestBody()));
         }
      }
   }


   @SuppressWarnings("unchecked")
   public <T> T unmarshalRequestWithSchemaStream(Class<T> klass, RequestContext ctx,
                                                 InputStream schemaStream)
      throws Exception {
      try {
         return (T) JaxbUtil.unmarshalWithSchemaStream(ctx._reqStream, klass, schemaStream);
      } finally {
         if (_log.isDebugEnabled()) {
            _log.debug(String.format("Request body:%s", ctx.getTeeRequestBody()));
         }
      }
   }


   public <T> void marshalResponse(T obj, RequestContext ctx, String schemaFile) throws Exception {
      // The header is set before any byte is written, since servlet headers cannot change once the
      // response is committed.
      ctx._response.setHeader("Content-Type", "application/xml; charset=utf-8");

      try {
         // The writer wraps the tee stream, so the marshalled XML is both sent to the client and
         // captured for logging.
         final Writer w = getResponseWriter(ctx);
         JaxbUtil.marshal(w, obj, schemaFile);
      } finally {
         if (_log.isDebugEnabled()) {
            // Logs the captured response body even when marshalling fails part way, showing
            // whatever reached the tee stream.
            _log.debug(String.format("Response body:%s", ctx.getTeeResponseBody()));
         }
      }
   }


   private static InputStream getVerifiedInputStream(HttpServletRequest req,
                                                     StsCertManager stsCertManager,
                                                     SamlTokenPolicy policy)
      throws Exception {
      InputStream input = null;
      // With no certificate manager the policy is ignored too, and the raw servlet stream is
      // returned unverified.
      if (stsCertManager != null) {
         try {
            // The body is read whole into memory because the signature check needs the payload and
            // the stream can be read only once. The stream made below replays the same bytes.
            final byte[] payload = IOUtils.toByteArray(req.getInputStream());
            // Checks the request's security header against the payload using the STS certificates,
            // the 300 s clock tolerance and the 3600 s maximum age, returning the token on
            // success.
            final SamlToken token =
               SsoOverRestVerifierUtil.verifySecurityHeader(req, payload, stsCertManager,
                                                            CLOCK_TOLERANCE_SEC, MAX_REQUEST_AGE_SEC);
            if (policy != null) {
               // The policy sees only a token that already passed the header verification above.
               policy.verifySamlToken(token);
            }
            // Handlers read this in-memory copy, since the servlet stream was drained above.
            input = new ByteArrayInputStream(payload);
         } catch (SsoOverRestVerifierUtil.SsoAuthException e) {
            // Both failure types are logged with the client address and rethrown unchanged so the
            // calling servlet can answer 401.
            _log.error(String.format("SSO verification failed; client:%s", getClientAddr(req)), e);
            throw e;
         } catch (SamlTokenPolicyException e) {
            _log.error(String.format("SAML token policy verification failed; client: %s",
                                     getClientAddr(req)), e);
            throw e;
         }
      } else {
         input = req.getInputStream();
      }
      return input;
   }


   public static Writer getResponseWriter(RequestContext ctx) {
      // A new buffered UTF-8 writer is created on each call, matching the charset named in the
      // Content-Type header that marshalResponse sets.
      return new BufferedWriter(new OutputStreamWriter(ctx._respStream, UTF8));
   }


   private static String getClientAddr(HttpServletRequest req) {
      // The X-Forwarded-For header, when present, is preferred over the socket address; its raw
      // value may list several addresses and is used only in log messages.
      String info = req.getHeader("X-Forwarded-For");
      if (info == null) {
         info = req.getRemoteAddr();
      }
      return info;
   }

   /**
    * Hook for extra checks on a verified token; implementations throw SamlTokenPolicyException to
    * reject the request.
    */
   public interface SamlTokenPolicy {

      public void verifySamlToken(SamlToken tokenContent) throws SamlTokenPolicyException;

   }

}
