/*
 * Rewrites service endpoint URLs to a local URL when the client and the service are on the same
 * host. The public entry points take one endpoint, one ServiceInfo or an array of ServiceInfo.
 * Each checks host identity through isSameHost and then walks down to the per-endpoint method.
 * That method looks for the LOCAL_URL data entry and puts its value in place of the endpoint URL.
 * Endpoints are changed in place, and nothing is returned.
 */
package com.vmware.cis.cm.common;

import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceEndPointData;
import com.vmware.vim.binding.cis.cm.ServiceInfo;

import java.net.URI;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EndpointUtil {
   private static final Log _log = LogFactory.getLog(EndpointUtil.class);

   public static void applyLocalUrl(ServiceEndPoint ep, String clientHostId, String endpointHostId) {
      if(isSameHost(clientHostId, endpointHostId)) {
         applyLocalUrl(ep);
      }
   }

   public static void applyLocalUrl(ServiceInfo[] svcInfoArr, String clientHostId) {
      if (svcInfoArr != null) {
         for (ServiceInfo svcInfo: svcInfoArr) {
            applyLocalUrl(svcInfo, clientHostId);
         }
      }
   }
   
   public static void applyLocalUrl(ServiceInfo svcInfo, String clientHostId) {
      if (svcInfo != null) {
         if (isSameHost(clientHostId, svcInfo.getHostId())) {
            applyLocalUrl(svcInfo.getServiceEndPoints());
         }
      }
   }

   /**
    * Host ids match case-insensitively. A null or empty client id never matches, so no rewrite
    * happens, and a null service host id also gives false.
    */
   private static boolean isSameHost(String clientHostId, String serviceHostId) {
      if (clientHostId == null || clientHostId.isEmpty()) {
         return false;
      }
      return clientHostId.equalsIgnoreCase(serviceHostId);
   }

   private static void applyLocalUrl(ServiceEndPoint[] endPoints) {
      if(endPoints != null) {
         for(ServiceEndPoint ep : endPoints) {
            applyLocalUrl(ep);
         }
      }
   }

   private static void applyLocalUrl(ServiceEndPoint ep) {
      ServiceEndPointData[] epDataArr = ep.getEndPointData();
      if(epDataArr != null) {
         for(ServiceEndPointData epData : epDataArr) {
            // Only the first LOCAL_URL entry is used, because the break after the try stops the
            // loop whether or not its value parsed.
            if(epData.getKey().equals(CommonEndPointDataKey.LOCAL_URL.endPointDataKey())) {
               try {
                  ep.setUrl(new URI(epData.getValue()));
                  // With the local URL, switch the vAPI JSON protocol from https to http
                  String protocol = ep.getEndPointType().getEndPointProtocol();
                  // For example, "vapi.json.https" becomes "vapi.json.http", while any other
                  // protocol is left as it is.
                  if (protocol != null && protocol.equals("vapi.json.https")) {
                     ep.getEndPointType().setEndPointProtocol("vapi.json.http");
                  }
               } catch (Exception e) {
                  // A value that is not a valid URI throws in the URI constructor before setUrl
                  // runs, so the endpoint keeps its old URL; the error is only logged and not
                  // rethrown.
                  _log.error("Invalid local URL. Skipped", e);
               }
               break;
            }
         }
      }
   }
}
