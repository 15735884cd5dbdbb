/*
 * Tests how EndpointUtil.applyLocalUrl switches a service endpoint to its local URL. Each endpoint
 * is built with one unrelated data entry followed by local-URL entries, wrapped in a ServiceInfo
 * with a host id, and checked after the call for the URL and protocol it ends up with. The
 * expected rule is that only an endpoint on the caller's host, with host ids compared regardless
 * of case, takes the first local URL and moves from the https to the http protocol. In every other
 * case the public URL and https protocol stay as they were.
 */
package com.vmware.cis.cm.common;

import static org.junit.Assert.assertEquals;

import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceEndPointData;
import com.vmware.vim.binding.cis.cm.ServiceInfo;
import com.vmware.vim.binding.impl.cis.cm.ServiceEndPointDataImpl;
import com.vmware.vim.binding.impl.cis.cm.ServiceEndPointImpl;
import com.vmware.vim.binding.impl.cis.cm.ServiceEndPointTypeImpl;

import java.net.URI;

import org.junit.Test;

public class EndpointUtilTest {
   private static final String LOCAL_URL = CommonEndPointDataKey.LOCAL_URL.endPointDataKey();

   /**
    * The unrelated "other" entry at index 0 shows that the local URL is found by key rather than
    * by position. Each given local URL follows in order. The public URL and the https type are the
    * values that a call which changes nothing must leave in place.
    */
   private static ServiceEndPoint endPoint(String... localUrls) {
      ServiceEndPointData[] data = new ServiceEndPointData[localUrls.length + 1];
      data[0] = new ServiceEndPointDataImpl("other", "x");
      for (int i = 0; i < localUrls.length; i++) {
         data[i + 1] = new ServiceEndPointDataImpl(LOCAL_URL, localUrls[i]);
      }
      return new ServiceEndPointImpl(new String[0], URI.create("https://public:443/api"),
                                     new ServiceEndPointTypeImpl("vapi.json.https", "t"), data);
   }

   private static ServiceInfo serviceInfo(final String hostId, final ServiceEndPoint ep) {
      return new ServiceInfo() {
         @Override
         public String getHostId() {
            return hostId;
         }

         @Override
         public ServiceEndPoint[] getServiceEndPoints() {
            return new ServiceEndPoint[] {ep};
         }
      };
   }

   @Test
   public void sameHostGetsFirstLocalUrlAndHttp() {
      // There are two local URLs, and only the first is expected to be applied.
      ServiceEndPoint ep = endPoint("http://localhost:8080/api", "http://second/api");
      EndpointUtil.applyLocalUrl(new ServiceInfo[] {serviceInfo("Host-A", ep)}, "host-a");

      assertEquals("http://localhost:8080/api", ep.getUrl().toString());
      assertEquals("vapi.json.http", ep.getEndPointType().getEndPointProtocol());
   }

   @Test
   public void otherHostsEmptyIdsAndMalformedLocalUrlsKeepTheUrl() {
      ServiceEndPoint ep = endPoint("http://localhost:8080/api");
      // None of these three calls may change anything, because the host ids differ, are empty or
      // are null.
      EndpointUtil.applyLocalUrl(serviceInfo("host-a", ep), "host-b");
      EndpointUtil.applyLocalUrl(ep, "", "");
      EndpointUtil.applyLocalUrl(ep, null, null);
      assertEquals("https://public:443/api", ep.getUrl().toString());
      assertEquals("vapi.json.https", ep.getEndPointType().getEndPointProtocol());

      // The first local URL contains a space and cannot be parsed as a URI. The endpoint is
      // expected to keep its public URL rather than fall back to the valid second entry, even
      // though the host ids match apart from case.
      ServiceEndPoint malformed = endPoint("http://local host/api", "http://localhost/api");
      EndpointUtil.applyLocalUrl(malformed, "host-a", "HOST-A");
      assertEquals("https://public:443/api", malformed.getUrl().toString());
      assertEquals("vapi.json.https", malformed.getEndPointType().getEndPointProtocol());
   }
}
