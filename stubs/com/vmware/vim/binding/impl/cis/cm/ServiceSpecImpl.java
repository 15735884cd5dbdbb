// Stand-in for the component manager's binding class of the same name.
package com.vmware.vim.binding.impl.cis.cm;

import com.vmware.vim.binding.cis.cm.ServiceAttribute;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceSpec;
import com.vmware.vim.binding.cis.cm.ServiceType;

public class ServiceSpecImpl implements ServiceSpec {
   private ServiceEndPoint[] _serviceEndPoints;
   private ServiceAttribute[] _serviceAttributes;
   private String _serviceNameResourceKey;
   private String _serviceDescriptionResourceKey;
   private String _serviceGroupResourceKey;
   private String _serviceGroupInternalId;
   private String _hostId;
   private String _ownerId;
   private String _serviceVersion;
   private ServiceType _serviceType;

   @Override
   public ServiceEndPoint[] getServiceEndPoints() {
      return _serviceEndPoints;
   }

   public void setServiceEndPoints(ServiceEndPoint[] serviceEndPoints) {
      _serviceEndPoints = serviceEndPoints;
   }

   @Override
   public ServiceAttribute[] getServiceAttributes() {
      return _serviceAttributes;
   }

   public void setServiceAttributes(ServiceAttribute[] serviceAttributes) {
      _serviceAttributes = serviceAttributes;
   }

   @Override
   public String getServiceNameResourceKey() {
      return _serviceNameResourceKey;
   }

   public void setServiceNameResourceKey(String serviceNameResourceKey) {
      _serviceNameResourceKey = serviceNameResourceKey;
   }

   @Override
   public String getServiceDescriptionResourceKey() {
      return _serviceDescriptionResourceKey;
   }

   public void setServiceDescriptionResourceKey(String serviceDescriptionResourceKey) {
      _serviceDescriptionResourceKey = serviceDescriptionResourceKey;
   }

   @Override
   public String getServiceGroupResourceKey() {
      return _serviceGroupResourceKey;
   }

   public void setServiceGroupResourceKey(String serviceGroupResourceKey) {
      _serviceGroupResourceKey = serviceGroupResourceKey;
   }

   @Override
   public String getServiceGroupInternalId() {
      return _serviceGroupInternalId;
   }

   public void setServiceGroupInternalId(String serviceGroupInternalId) {
      _serviceGroupInternalId = serviceGroupInternalId;
   }

   @Override
   public String getHostId() {
      return _hostId;
   }

   public void setHostId(String hostId) {
      _hostId = hostId;
   }

   @Override
   public String getOwnerId() {
      return _ownerId;
   }

   public void setOwnerId(String ownerId) {
      _ownerId = ownerId;
   }

   @Override
   public String getServiceVersion() {
      return _serviceVersion;
   }

   public void setServiceVersion(String serviceVersion) {
      _serviceVersion = serviceVersion;
   }

   @Override
   public ServiceType getServiceType() {
      return _serviceType;
   }

   public void setServiceType(ServiceType serviceType) {
      _serviceType = serviceType;
   }
}
