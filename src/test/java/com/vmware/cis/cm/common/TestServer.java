/*
 * Runs an embedded Jetty server for the tests and sends single HTTP requests to it, returning the
 * status and body as one string that the tests compare or search. The constructor registers the
 * servlets and starts the server, so the server is ready once construction returns. call reads the
 * port actually bound and opens a fresh connection for each request. close stops the server, which
 * try-with-resources does at the end of each test.
 */
package com.vmware.cis.cm.common;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.servlet.Servlet;

import org.apache.commons.io.IOUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Embedded Jetty on a free loopback port, hosting servlets for the tests.
 */
public class TestServer implements AutoCloseable {
   /**
    * Port 0 lets the system pick a free port, so that concurrent runs do not clash. The real port
    * is read back in call.
    */
   private final Server _server = new Server(new InetSocketAddress("localhost", 0));

   /**
    * @param pathsAndServlets -- path, servlet, path, servlet, ...
    */
   public TestServer(Object... pathsAndServlets) throws Exception {
      ServletContextHandler context = new ServletContextHandler();
      for (int i = 0; i < pathsAndServlets.length; i += 2) {
         // Even indexes must hold path strings and odd indexes servlets. Any other type throws
         // ClassCastException, and an odd count throws ArrayIndexOutOfBoundsException.
         context.addServlet(new ServletHolder((Servlet) pathsAndServlets[i + 1]),
                            (String) pathsAndServlets[i]);
      }
      _server.setHandler(context);
      _server.start();
   }

   /**
    * Sends a request; a null body sends GET, any other POST. Returns the status, a newline and the
    * body.
    */
   public String call(String path, String authorization, String body) throws Exception {
      int port = ((ServerConnector) _server.getConnectors()[0]).getLocalPort();
      HttpURLConnection c =
         (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
      if (authorization != null) {
         c.setRequestProperty("Authorization", authorization);
      }
      if (body != null) {
         c.setDoOutput(true);
         try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
         }
      }
      int status = c.getResponseCode();
      // HttpURLConnection throws from getInputStream for error statuses, so the error stream is
      // read instead. That stream can be null when there is no body, which yields just the status
      // and a newline, as in the "401\n" checks.
      InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
      return status + "\n" + (in == null ? "" : IOUtils.toString(in, StandardCharsets.UTF_8));
   }

   @Override
   public void close() throws Exception {
      _server.stop();
   }
}
