package com.vmware.cis.cm.common;

import com.vmware.vim.binding.cis.cm.ServiceEndPointType;
import com.vmware.vim.binding.impl.cis.cm.ServiceEndPointTypeImpl;

/* 
 * List of common endpoint types
 */
public enum CommonEndPointType {
   /* 
    * The REST endpoint for querying health information
    */
   HEALTH_STATUS (
      ServiceEndPointType.EndPointProtocol.rest,
      "com.vmware.cis.common.healthstatus"
   ),

   /* REST endpoint for getting service resource bundle based on
    * the list of keys
    */
   RESOURCE_BUNDLE (
      ServiceEndPointType.EndPointProtocol.http,
      "com.vmware.cis.common.resourcebundle"
   ),

   /** Endpoint for registering an SDK component into CMSDK */
   SDK(
      ServiceEndPointType.EndPointProtocol.vmomi,
      "com.vmware.cis.cm.componentmanager"
   ),
   
   /** Endpoint for registering an CM to vAPI */
   CMVAPI(
      ServiceEndPointType.EndPointProtocol.vapi,
      "com.vmware.cis.cm.vapi"
   ),

   /** Endpoint for service control action request */
   SERVICE_CONTROL_REQUEST(
      ServiceEndPointType.EndPointProtocol.http,
      "com.vmware.cis.cs.servicecontrol"
   ),
   
   /** Endpoint for reading or writing a service configuration */
   SERVICE_CONFIG_REQUEST(
      ServiceEndPointType.EndPointProtocol.http,
      "com.vmware.cis.cs.serviceconfig"
   );
   
   private final ServiceEndPointType _endPointType;

   /**
    * The protocol is stored by its enum constant name. For example, HEALTH_STATUS gets protocol
    * "rest" with type id "com.vmware.cis.common.healthstatus".
    */
   private CommonEndPointType(ServiceEndPointType.EndPointProtocol protocol, String typeId) {
      _endPointType = new ServiceEndPointTypeImpl(protocol.name(), typeId);
   }

   /**
    * Every call returns the same instance, created once when the enum is initialized. A setter
    * call on it is therefore seen by every later user of this constant.
    */
   public ServiceEndPointType endPointType() {
      return _endPointType;
   }
}
