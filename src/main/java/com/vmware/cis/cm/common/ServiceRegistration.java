/*
 * Builds a ServiceSpec for registration from two property sets: service properties and deploy
 * properties. PropertyKeys derives every property name from a component id prefix.
 * createServiceSpec fills names, group, host, owner, version and type from the service properties,
 * using defaults where a property is absent. createEndPointList builds one endpoint per
 * EndPointInfo whose URL template exists, filling in the deploy address and port. Public
 * certificates and endpoint data also come from the service properties and are attached to each
 * endpoint.
 */
package com.vmware.cis.cm.common;

import com.vmware.vim.binding.cis.cm.ServiceAttribute;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceEndPointData;
import com.vmware.vim.binding.cis.cm.ServiceEndPointType;
import com.vmware.vim.binding.cis.cm.ServiceSpec;
import com.vmware.vim.binding.impl.cis.cm.ServiceEndPointDataImpl;
import com.vmware.vim.binding.impl.cis.cm.ServiceEndPointImpl;
import com.vmware.vim.binding.impl.cis.cm.ServiceSpecImpl;
import com.vmware.vim.binding.impl.cis.cm.ServiceTypeImpl;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import org.apache.http.conn.util.InetAddressUtils;

/**
* Helper class for service registration.
*/
public class ServiceRegistration {
   /**
    * These are the values createServiceSpec uses when the matching service property is absent.
    */
   private static final String DEFAULT_VERSION = "1.0";
   private static final String DEFAULT_SERVICE_NAME_RESOURCE_KEY = "servicenameresourcekey";
   private static final String DEFAULT_SERVICE_DESC_RESOURCE_KEY = "servicedescresourcekey";
   private static final String DEFAULT_SERVICE_GROUP_RESOURCE_KEY = "servicegroupresourcekey";
   private static final String DEFAULT_OWNER_ID = "service@owner.example";
   private static final String DEFAULT_PRODUCT_ID = "cis";
   private static final String DEFAULT_SERVICE_TYPE_ID = "service";

   /**
    * Properties.
    */
   public static class PropertyKeys {
      /**
       * Each field holds a full property name, so for component id "vmware.cis.dns"
       * SERVICE_VERSION is "vmware.cis.dns.serviceversion".
       */
      public final String SERVICE_VERSION;
      public final String OWNERID;
      public final String SERVICE_GROUP_INTERNAL_ID;
      public final String SERVICE_GROUP_RESOURCE_KEY;
      public final String SERVICE_DESC_RESOURCE_KEY;
      public final String SERVICE_NAME_RESOURCE_KEY;
      public final String SERVICE_PRODUCT_ID;
      public final String SERVICE_TYPE_ID;
      public final String PUBCERT;
      public final String HOST_ID;
      public final String IPADDR;
      public final String PORT;


      /**
       * The constructor is private, so instances are created only through createPropertyKeys.
       */
      private PropertyKeys(String componentId) {
         componentId = componentId + ".";

         //
         // Properties from the service.properties
         //
         SERVICE_VERSION = componentId + "serviceversion";
         OWNERID = componentId + "ownerid";
         SERVICE_GROUP_INTERNAL_ID = componentId + "servicegroupinternalid";
         SERVICE_GROUP_RESOURCE_KEY = componentId + "servicegroupresourcekey";
         SERVICE_DESC_RESOURCE_KEY = componentId + "servicedescriptionresourcekey";
         SERVICE_NAME_RESOURCE_KEY = componentId + "servicenameresourcekey";
         SERVICE_PRODUCT_ID = componentId + "productid";
         SERVICE_TYPE_ID = componentId + "servicetypeid";

         // PUBCERT is only a base name. getPubCerts reads it first, then the same name with the
         // suffixes 1, 2 and so on appended.
         PUBCERT = componentId + "pubcert";

         //
         // Host id (read from the service.properties), then properties from the deploy.properties
         //
         HOST_ID = componentId + "hostid";
         // IPADDR and PORT are looked up in the deploy properties, while HOST_ID is looked up in
         // the service properties.
         IPADDR = componentId + "ipaddr";
         PORT = componentId + "port";
      }
   }

   /**
    * Endpoint info.
    */
   public static class EndPointInfo {
      /**
       * The type id of _type selects the URL property "url.<typeId>", and each entry of _dataKeys
       * names a property "epdata.<key>".
       */
      public final ServiceEndPointType _type;
      public final String[] _dataKeys;

      public EndPointInfo(ServiceEndPointType type) {
         this(type, null);
      }

      public EndPointInfo(ServiceEndPointType type, String[] dataKeys) {
         _type = type;
         // A null key list becomes an empty array, so getEndPointData can loop without a null
         // check. A given array is copied, so later changes by the caller do not reach it.
         if (dataKeys == null) {
            _dataKeys = new String[0];
         } else {
            _dataKeys = Arrays.copyOf(dataKeys, dataKeys.length);
         }
      }
   }

   public static PropertyKeys createPropertyKeys(String componentId) {
      return new PropertyKeys(componentId);
   }

   /**
    * Creates the service spec from build/service/service.properties (serviceProperties)
    * and deploy/deploy.properties (deployProperties).
    *
    * @param componentId -- prefix for all service properties. Typically the same as the artifact ID, such
    *                     as "vmware.cis.dns".
    * @param serviceProperties -- build/service/service.properties data.
    * @param deployProperties -- deploy.properties data.
    * @param epInfos -- endpoint info
    * @return Service Spec Object
    * @throws Exception
    */
   public static ServiceSpec createServiceSpec(
         String componentId,
         Properties serviceProperties,
         Properties deployProperties,
         EndPointInfo[] epInfos) throws Exception {
      PropertyKeys keys = createPropertyKeys(componentId);
      ServiceSpecImpl spec = new ServiceSpecImpl();

      // Endpoints are built first, so a bad URL template or a missing port throws before any other
      // field of the spec is set.
      spec.setServiceEndPoints(createEndPointList(keys, serviceProperties, deployProperties, epInfos));
      // Attributes are always an empty array here.
      spec.setServiceAttributes(new ServiceAttribute[]{});
      spec.setServiceNameResourceKey(serviceProperties.getProperty(keys.SERVICE_NAME_RESOURCE_KEY, DEFAULT_SERVICE_NAME_RESOURCE_KEY));
      spec.setServiceDescriptionResourceKey(serviceProperties.getProperty(keys.SERVICE_DESC_RESOURCE_KEY,
            DEFAULT_SERVICE_DESC_RESOURCE_KEY));
      spec.setServiceGroupResourceKey(serviceProperties.getProperty(keys.SERVICE_GROUP_RESOURCE_KEY,
            DEFAULT_SERVICE_GROUP_RESOURCE_KEY));
      // Empty string means default group.
      spec.setServiceGroupInternalId(serviceProperties.getProperty(keys.SERVICE_GROUP_INTERNAL_ID, ""));

      // The host id has no default and stays null when the property is absent.
      spec.setHostId(serviceProperties.getProperty(keys.HOST_ID));
      spec.setOwnerId(serviceProperties.getProperty(keys.OWNERID, DEFAULT_OWNER_ID));
      spec.setServiceVersion(serviceProperties.getProperty(keys.SERVICE_VERSION, DEFAULT_VERSION));

      // The service type comes from the product id and type id properties, which default to "cis"
      // and "service".
      spec.setServiceType(new ServiceTypeImpl(serviceProperties.getProperty(keys.SERVICE_PRODUCT_ID,
            DEFAULT_PRODUCT_ID),
                                              serviceProperties.getProperty(keys.SERVICE_TYPE_ID,
                                                    DEFAULT_SERVICE_TYPE_ID)));
      return spec;
   }

   private static ServiceEndPoint[] createEndPointList(
         PropertyKeys keys,
         Properties serviceProperties,
         Properties deployProperties,
         EndPointInfo[] epInfos
   )
         throws Exception {
      ArrayList<ServiceEndPoint> endPoints = new ArrayList<ServiceEndPoint>();
      // The address defaults to "localhost", but the port has no default. If the port is absent
      // and the loop below runs for a non-empty template, String.replace gets a null replacement
      // and throws NullPointerException.
      String ipAddr = deployProperties.getProperty(keys.IPADDR, "localhost");
      String port = deployProperties.getProperty(keys.PORT);
      // The same certificate array is passed to every endpoint built below.
      String[] pubCerts = getPubCerts(keys, serviceProperties);

      // epInfos must not be null. An entry whose url property is missing or empty is skipped, so
      // the result can hold fewer endpoints than epInfos.
      for (EndPointInfo epi : epInfos) {
         String urlString = serviceProperties.getProperty("url." + epi._type.getTypeId());
         if (urlString != null && !urlString.isEmpty()) {
            urlString = urlString.replace("<ipaddr>",
                     InetAddressUtils.isIPv6Address(ipAddr) ? "["+ipAddr+"]" : ipAddr);
            urlString = urlString.replace("<port>", port);
            // If the filled-in string is not a valid URI, URISyntaxException propagates out of
            // createServiceSpec.
            URI url = new URI(urlString);
            endPoints.add(new ServiceEndPointImpl(pubCerts, url, epi._type,
                     getEndPointData(serviceProperties, epi._dataKeys)));
         }
      }
      return endPoints.toArray(new ServiceEndPoint[endPoints.size()]);
   }

   private static String[] getPubCerts(PropertyKeys keys, Properties serviceProperties) {
      ArrayList<String> pubCertList = new ArrayList<String>();
      int i = 0;

      while (true) {
         // Names are tried in the order "<prefix>pubcert", "<prefix>pubcert1", "<prefix>pubcert2"
         // and so on. The first missing or empty one ends the list, so certificates after a gap
         // are never read.
         String pubCert = serviceProperties.getProperty(keys.PUBCERT + (i == 0 ? "" : i));
         if (pubCert == null || pubCert.isEmpty()) {
            break;
         }
         pubCertList.add(pubCert);
         i++;
      }
      return pubCertList.toArray(new String[pubCertList.size()]);
   }

   private static ServiceEndPointData[] getEndPointData(
         Properties serviceProperties,
         String[] dataKeys
   ) {
      ArrayList<ServiceEndPointData> res = new ArrayList<ServiceEndPointData>();
      for (String key : dataKeys) {
         // A missing epdata property still adds an entry for its key, with a null value.
         String datum = serviceProperties.getProperty("epdata." + key);
         res.add(new ServiceEndPointDataImpl(key, datum));
      }
      return res.toArray(new ServiceEndPointData[res.size()]);
   }
}
