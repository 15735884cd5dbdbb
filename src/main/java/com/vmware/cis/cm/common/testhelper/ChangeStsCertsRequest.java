/*
 * Carries a set of base64-encoded STS certificates and a refetch flag from test automation to the
 * running server, where execute installs them on the Spring-managed STS certificate manager. The
 * request travels as JSON: the inherited mapper writes and reads the nested Arguments bean, and
 * deserializeRequest in the base class creates this class through its no-argument constructor
 * before filling in the arguments. Decoding finishes before anything is changed, so a bad
 * certificate leaves the manager as it was.
 */
package com.vmware.cis.cm.common.testhelper;

import com.vmware.cis.services.common.sso.StsCertManager;
import com.vmware.cis.services.common.sso.StsCertManagerImpl;
import com.vmware.cis.services.common.util.SpringApplicationContext;
import com.vmware.vim.sso.client.util.codec.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;
import org.springframework.context.ApplicationContext;

/**
 * @see  TestHelperServlet
 * @see  TestHelperRequest
 */
public class ChangeStsCertsRequest extends TestHelperRequest {
    private static final Log _log = LogFactory.getLog(ChangeStsCertsRequest.class);

    /**
     * JSON-mapped argument bean; the no-argument constructor and getter/setter pairs let the
     * object mapper create and fill it property by property.
     */
    public static class Arguments {

        private boolean _disableRefetch;

        private String[] _certsBase64;

        public Arguments() {}

        public Arguments(boolean disableRefetch, String[] certsBase64) {
            this();
            setDisableRefetch(disableRefetch);
            setCertsBase64(certsBase64);
        }

        public void setDisableRefetch(boolean disableRefetch) {
            _disableRefetch = disableRefetch;
        }

        public boolean getDisableRefetch() {
            return _disableRefetch;
        }

        /**
         * Stores a copy, so later changes to the caller's array do not reach this object; null
         * stays null.
         */
        public void setCertsBase64(String[] certsBase64) {
            _certsBase64 = (certsBase64 == null) ? null
                                                 : Arrays.copyOf(certsBase64, certsBase64.length);
        }

        public String[] getCertsBase64() {
            return (_certsBase64 == null) ? null
                                          : Arrays.copyOf(_certsBase64, _certsBase64.length);
        }

        @Override
        public boolean equals(Object obj) {
            return obj != null
                   && getClass().equals(obj.getClass())
                   && _disableRefetch == ((Arguments) obj).getDisableRefetch()
                   && Arrays.equals(_certsBase64, ((Arguments) obj).getCertsBase64());
        }

        /**
         * Sums the string hashes, so element order does not change the result, which stays
         * consistent with equals because equal arrays hold the same strings. Example: flag true
         * with certificates "a" and "b" gives 1 + 97 + 98 = 196.
         */
        @Override
        public int hashCode() {
            int hc = (_disableRefetch) ? 1 : 0;
            if (_certsBase64 != null) {
                for (String c : _certsBase64) {
                    hc += c.hashCode();
                }
            }
            return hc;
        }
    }

    private Arguments _args;

    public ChangeStsCertsRequest() {
    }

    public ChangeStsCertsRequest(Arguments args) {
        setArguments(args);
    }

    public void setArguments(Arguments args) {
        _args = args;
    }

    public Arguments getArguments() {
        return _args;
    }

    @Override
    public void serializeArguments(JsonGenerator jg) throws IOException {
        _jsonMapper.writeValue(jg, getArguments());
    }

    @Override
    public void deserializeArguments(JsonParser jp) throws IOException {
        setArguments(_jsonMapper.readValue(jp, Arguments.class));
    }

    @Override
    public void execute() throws CertificateException {
        // Looks up the bean named stsCertManager and later casts it to the implementation class,
        // since setStsCertificates is called on that type.
        ApplicationContext appContext = SpringApplicationContext.getInstance()
                                                                .getApplicationContext();
        StsCertManager stsCertManager = (StsCertManager)
            appContext.getBean("stsCertManager");

        // Decode base64-encoded STS certificates
        ArrayList<X509Certificate> certs = new ArrayList<X509Certificate>();
        // Each string is base64-decoded and parsed as an X.509 certificate; on the first failure
        // the offending string is logged and the exception rethrown, so setStsCertificates is
        // reached only when every entry decoded, and the refetch flag is passed through unchanged.
        for (String s : getArguments().getCertsBase64()) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                certs.add((X509Certificate) cf.generateCertificate(
                                                    new ByteArrayInputStream(Base64.decodeBase64(s))));
            } catch (CertificateException e) {
                _log.error(String.format("Failed to decode certificate: %s", s), e);
                throw e;
            }
        }
        ((StsCertManagerImpl)stsCertManager).setStsCertificates(certs,
                                                                _args.getDisableRefetch());
    }
}
