// Stand-in for the sign-in service's client class of the same name: starts with no certificate and
// holds those it is given. No STS is contacted, so nothing is fetched.
package com.vmware.cis.services.common.sso;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class StsCertManagerImpl implements StsCertManager {
   private volatile List<X509Certificate> _stsCertificates = new ArrayList<X509Certificate>();

   @Override
   public List<X509Certificate> getStsCertificates() {
      return _stsCertificates;
   }

   /**
    * Replaces the certificates. With no STS to fetch from, disableRefetch changes nothing.
    */
   public void setStsCertificates(List<X509Certificate> stsCertificates, boolean disableRefetch) {
      _stsCertificates = new ArrayList<X509Certificate>(stsCertificates);
   }
}
