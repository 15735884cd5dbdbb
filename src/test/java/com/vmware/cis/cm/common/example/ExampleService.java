/*
 * Runs a standalone example service. It starts a Spring context holding the STS certificate
 * manager and builds the registration spec from two class path property files. It prints each
 * endpoint's type id and URL. It then serves the health status servlet at the path of the first
 * endpoint's URL, plus the test-helper servlet, on a Jetty server bound to that URL's host and
 * port. The context must be refreshed before getBean, and the spec must exist before the server,
 * because the server's address and the servlet path come from the spec.
 */
package com.vmware.cis.cm.common.example;

import com.vmware.cis.cm.common.CommonEndPointType;
import com.vmware.cis.cm.common.ServiceRegistration;
import com.vmware.cis.cm.common.endpoint.HealthStatusEndPoint;
import com.vmware.cis.cm.common.testhelper.TestHelperServlet;
import com.vmware.cis.services.common.sso.StsCertManager;
import com.vmware.cis.services.common.sso.StsCertManagerImpl;
import com.vmware.cis.services.common.util.SpringApplicationContext;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceSpec;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Properties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Example of a service that uses the library: hosts the health status endpoint, at the URL that its
 * registration spec gives, and the test-helper endpoint at /testhelper, until stopped.
 */
public class ExampleService {
   private static final String COMPONENT_ID = "example.service";

   public static void main(String[] args) throws Exception {
      GenericApplicationContext context = new GenericApplicationContext();
      context.registerBean("stsCertManager", StsCertManagerImpl.class);
      context.registerBean(SpringApplicationContext.class);
      // refresh creates the registered beans, and getBean below fails if it is called before
      // refresh.
      context.refresh();

      ServiceSpec spec = ServiceRegistration.createServiceSpec(
         COMPONENT_ID, load("service.properties"), load("deploy.properties"),
         new ServiceRegistration.EndPointInfo[] {
            new ServiceRegistration.EndPointInfo(CommonEndPointType.HEALTH_STATUS.endPointType())
         });
      for (ServiceEndPoint ep : spec.getServiceEndPoints()) {
         System.out.println(ep.getEndPointType().getTypeId() + " " + ep.getUrl());
      }

      // Only the health status endpoint is described, so index 0 is that endpoint. If its URL
      // template were empty, the array would be empty and this line would throw.
      URI url = spec.getServiceEndPoints()[0].getUrl();
      ServletContextHandler handler = new ServletContextHandler();
      handler.addServlet(new ServletHolder(HealthStatusEndPoint.createServlet(
         context.getBean("stsCertManager", StsCertManager.class))), url.getPath());
      handler.addServlet(new ServletHolder(new TestHelperServlet()), "/testhelper");
      // A URL without an explicit port gives -1 from getPort, which InetSocketAddress rejects as
      // out of range.
      Server server = new Server(new InetSocketAddress(url.getHost(), url.getPort()));
      server.setHandler(handler);
      server.start();
      // join blocks until the server stops, which keeps main running.
      server.join();
   }

   private static Properties load(String name) throws IOException {
      Properties properties = new Properties();
      // Names without a leading slash resolve in this class's package. A missing file gives a null
      // stream, and load then throws NullPointerException.
      try (InputStream in = ExampleService.class.getResourceAsStream(name)) {
         properties.load(in);
      }
      return properties;
   }
}
