/*
 * Holds a process-wide health status code and message list in static fields and exposes them over
 * HTTP by building HealthStatusServlet instances. Callers push new values through updateStatus.
 * Each servlet built here reads them through a Callable that calls getStatus on every request, so
 * updates show up without rebuilding the servlet. Both accessors lock on the class, so a reader
 * never sees a code from one update paired with messages from another.
 */
package com.vmware.cis.cm.common.endpoint;

import com.vmware.cis.services.common.sso.StsCertManager;
import com.vmware.vim.binding.cis.cm.monitor.HealthStatus;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class HealthStatusEndPoint {
   /**
    * Starts as GREEN with null messages, so requests served before the first update report GREEN
    * and no messages.
    */
   private static HealthStatus.Code _statusCode = HealthStatus.Code.GREEN;

   private static LocalizableMessage[] _messages;


   public static synchronized void updateStatus(final HealthStatus.Code statusCode,
                                                final LocalizableMessage[] messages) {
      _statusCode = statusCode;
      // The array is copied so later changes by the caller to its own array do not alter the
      // reported messages; the copy is shallow, so the message objects themselves are shared.
      _messages = messages == null ? null : Arrays.copyOf(messages, messages.length);
   }


   public static synchronized HealthStatusServlet.StatusInfo getStatus() {
      return new HealthStatusServlet.StatusInfo(_statusCode, _messages);
   }


   public static HealthStatusServlet createServlet(StsCertManager stsCertManager,
                                                   ServletHelper.SamlTokenPolicy policy) {
      return new HealthStatusServlet(
         new Callable<HealthStatusServlet.StatusInfo>() {
            @Override
            public HealthStatusServlet.StatusInfo call() {
               return getStatus();
            }
         }, stsCertManager, policy);
   }


   public static HealthStatusServlet createServlet(StsCertManager stsCertManager) {
      // Passing a null policy skips the extra token policy check; whether the SAML token itself is
      // verified still depends on stsCertManager being non-null.
      return createServlet(stsCertManager, null);
   }


   /**
    * Deprecated. Use
    * {@link HealthStatusEndPoint#createServlet(StsCertManager, SamlTokenPolicy)}.
    */
   @Deprecated
   public static HealthStatusServlet createServlet(List<X509Certificate> stsCerts,
                                                   ServletHelper.SamlTokenPolicy policy) {
      return new HealthStatusServlet(
         new Callable<HealthStatusServlet.StatusInfo>() {
            @Override
            public HealthStatusServlet.StatusInfo call() {
               return getStatus();
            }
         }, stsCerts, policy);
   }


   /**
    * Deprecated. Use
    * {@link HealthStatusEndPoint#createServlet(StsCertManager, SamlTokenPolicy)}.
    */
   @Deprecated
   public static HealthStatusServlet createServlet(List<X509Certificate> stsCerts) {
      // Same null-policy behaviour as the StsCertManager overload, but a null or empty certificate
      // list turns token verification off.
      return createServlet(stsCerts, null);
   }

}
