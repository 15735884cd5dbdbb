// Stand-in for the sign-in service's client type of the same name: holds the current certificates
// of the security token service. No STS is contacted.
package com.vmware.cis.services.common.sso;

import java.security.cert.X509Certificate;
import java.util.List;

public interface StsCertManager {
   List<X509Certificate> getStsCertificates();
}
