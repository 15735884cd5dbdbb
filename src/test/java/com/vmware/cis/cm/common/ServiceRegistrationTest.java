/*
 * Tests ServiceRegistration.createServiceSpec, which builds a ServiceSpec from two property sets
 * and a list of endpoint descriptions. The first set holds URL templates under "url." plus the
 * endpoint type id, and per-component values prefixed with the component id. The second set
 * supplies the ipaddr and port values that replace the template's <ipaddr> and <port> markers. The
 * tests cover this substitution, the reading of certificates and endpoint data, the defaults for
 * absent keys, and a malformed URL aborting the whole call.
 */
package com.vmware.cis.cm.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceSpec;

import java.net.URISyntaxException;
import java.util.Properties;

import org.junit.Test;

public class ServiceRegistrationTest {
   /**
    * This is the template key for the health status endpoint: "url." followed by its type id, as
    * the type id assertion further down confirms.
    */
   private static final String HS_TEMPLATE = "url.com.vmware.cis.common.healthstatus";

   /**
    * The health status endpoint has two endpoint-data keys and the resource bundle endpoint has
    * none, in that order.
    */
   private static final ServiceRegistration.EndPointInfo[] HS_AND_RB = {
      new ServiceRegistration.EndPointInfo(CommonEndPointType.HEALTH_STATUS.endPointType(),
                                           new String[] {"filter", "nodata"}),
      new ServiceRegistration.EndPointInfo(CommonEndPointType.RESOURCE_BUNDLE.endPointType())
   };

   /**
    * Arguments alternate key and value. An odd count reads past the end of the array and throws
    * ArrayIndexOutOfBoundsException.
    */
   private static Properties props(String... keysAndValues) {
      Properties p = new Properties();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         p.setProperty(keysAndValues[i], keysAndValues[i + 1]);
      }
      return p;
   }

   @Test
   public void buildsEndpointsFromTemplatesAndProperties() throws Exception {
      ServiceSpec spec = ServiceRegistration.createServiceSpec(
         "my.svc",
         props(HS_TEMPLATE, "https://<ipaddr>:<port>/hs",
               "url.com.vmware.cis.common.resourcebundle", "",
               "my.svc.pubcert", "c0", "my.svc.pubcert1", "c1", "my.svc.pubcert3", "c3",
               "epdata.filter", "all",
               "my.svc.hostid", "host-1", "my.svc.ownerid", "me@owner",
               "my.svc.productid", "prod", "my.svc.servicetypeid", "type"),
         props("my.svc.ipaddr", "fd00::1", "my.svc.port", "8443"),
         HS_AND_RB);

      // The resource bundle endpoint has an empty template, so it is skipped.
      assertEquals(1, spec.getServiceEndPoints().length);
      ServiceEndPoint ep = spec.getServiceEndPoints()[0];
      // An IPv6 ipaddr is wrapped in square brackets when it is substituted, so the colon before
      // the port stays unambiguous.
      assertEquals("https://[fd00::1]:8443/hs", ep.getUrl().toString());
      assertEquals("com.vmware.cis.common.healthstatus", ep.getEndPointType().getTypeId());
      // pubcert2 is missing, so pubcert3 is not read.
      assertArrayEquals(new String[] {"c0", "c1"}, ep.getPubCerts());
      // The "filter" data key takes its value from the "epdata.filter" property. "nodata" has no
      // such property and gets a null value.
      assertEquals("filter", ep.getEndPointData()[0].getKey());
      assertEquals("all", ep.getEndPointData()[0].getValue());
      assertEquals("nodata", ep.getEndPointData()[1].getKey());
      assertNull(ep.getEndPointData()[1].getValue());
      assertEquals("host-1", spec.getHostId());
      assertEquals("me@owner", spec.getOwnerId());
      assertEquals("prod", spec.getServiceType().getProductId());
      assertEquals("type", spec.getServiceType().getTypeId());
   }

   @Test
   public void absentPropertiesGetDefaults() throws Exception {
      ServiceSpec spec = ServiceRegistration.createServiceSpec(
         "my.svc", props(HS_TEMPLATE, "http://<ipaddr>:<port>/hs"), props("my.svc.port", "80"),
         HS_AND_RB);

      ServiceEndPoint ep = spec.getServiceEndPoints()[0];
      // With no ipaddr property, the host becomes localhost.
      assertEquals("http://localhost:80/hs", ep.getUrl().toString());
      assertEquals(0, ep.getPubCerts().length);
      assertEquals(0, spec.getServiceAttributes().length);
      // Absent keys fall back to fixed defaults: resource keys, an empty group id, an owner id,
      // version 1.0, product "cis" and type "service". The host id is the one value that stays
      // null.
      assertEquals("servicenameresourcekey", spec.getServiceNameResourceKey());
      assertEquals("servicedescresourcekey", spec.getServiceDescriptionResourceKey());
      assertEquals("servicegroupresourcekey", spec.getServiceGroupResourceKey());
      assertEquals("", spec.getServiceGroupInternalId());
      assertNull(spec.getHostId());
      assertEquals("service@owner.example", spec.getOwnerId());
      assertEquals("1.0", spec.getServiceVersion());
      assertEquals("cis", spec.getServiceType().getProductId());
      assertEquals("service", spec.getServiceType().getTypeId());
   }

   @Test
   public void malformedUrlAbortsTheSpec() {
      // A space in the path makes the URI invalid. The exception propagates out of
      // createServiceSpec instead of the endpoint being skipped, so no spec is returned.
      assertThrows(URISyntaxException.class, () -> ServiceRegistration.createServiceSpec(
         "my.svc", props(HS_TEMPLATE, "http://<ipaddr>:<port>/a b"), props("my.svc.port", "80"),
         HS_AND_RB));
   }
}
