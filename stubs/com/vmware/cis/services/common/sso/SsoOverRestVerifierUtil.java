// Stand-in for the sign-in service's request verifier of the same name. It checks no signature and
// contacts no STS: a request passes when it carries an Authorization header and the manager holds a
// certificate.
package com.vmware.cis.services.common.sso;

import com.vmware.vim.sso.client.SamlToken;

import javax.servlet.http.HttpServletRequest;

public class SsoOverRestVerifierUtil {
   public static class SsoAuthException extends Exception {
      private static final long serialVersionUID = 1L;

      public SsoAuthException(String message) {
         super(message);
      }
   }

   public static SamlToken verifySecurityHeader(HttpServletRequest req,
                                                byte[] payload,
                                                StsCertManager stsCertManager,
                                                int clockToleranceSec,
                                                int maxRequestAgeSec) throws SsoAuthException {
      if (req.getHeader("Authorization") == null) {
         throw new SsoAuthException("No Authorization header");
      }
      if (stsCertManager.getStsCertificates().isEmpty()) {
         throw new SsoAuthException("No STS certificate to verify against");
      }
      return new SamlToken() {
      };
   }
}
