/*
 * Exposes test helper requests over HTTP POST: the body is parsed into a TestHelperRequest and
 * executed at once. Any parse, class-loading or execution exception is wrapped in a
 * ServletException for the container, and on success the response is left untouched.
 */
package com.vmware.cis.cm.common.testhelper;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestHelperServlet extends HttpServlet {

   private static final long serialVersionUID = 1L;

   protected static final Log _log = LogFactory.getLog(TestHelperServlet.class);

   /**
    * Expects request to be a serialized JSON of a
    * {@link com.vmware.cis.cm.common.testhelper.TestHelperRequest} object.
    *
    * @see  com.vmware.cis.cm.common.testhelper.TestHelperRequest
    */
   @Override
   protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
      try {
         TestHelperRequest tr = TestHelperRequest.deserializeRequest(req.getInputStream());
         tr.execute();
      } catch (Exception e) {
         throw new ServletException(e);
      }
   }
}
