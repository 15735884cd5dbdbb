// Stand-in for the services' common holder of the same name: keeps the Spring application context
// that fills it when a context declares it as a bean.
package com.vmware.cis.services.common.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class SpringApplicationContext implements ApplicationContextAware {
   private static final SpringApplicationContext _instance = new SpringApplicationContext();

   private static ApplicationContext _applicationContext;

   public static SpringApplicationContext getInstance() {
      return _instance;
   }

   @Override
   public void setApplicationContext(ApplicationContext applicationContext) {
      _applicationContext = applicationContext;
   }

   public ApplicationContext getApplicationContext() {
      return _applicationContext;
   }
}
