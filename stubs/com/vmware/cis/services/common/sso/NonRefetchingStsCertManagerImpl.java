// Stand-in for the sign-in service's client class of the same name: a fixed list of certificates.
package com.vmware.cis.services.common.sso;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public class NonRefetchingStsCertManagerImpl implements StsCertManager {
   private final List<X509Certificate> _stsCertificates;

   public NonRefetchingStsCertManagerImpl(List<X509Certificate> stsCertificates) {
      _stsCertificates = new ArrayList<X509Certificate>(stsCertificates);
   }

   @Override
   public List<X509Certificate> getStsCertificates() {
      return _stsCertificates;
   }
}
