/*
 * Tests the conversions in HealthStatusUtil between LocalizableMessage and the JAXB HealthMessage
 * type. A message built from positional arguments gets the argument keys "0", "1" and so on, in
 * argument order. Converting it to JAXB and back keeps the key, the default text and the argument
 * keys, and a date parameter read as an XMLGregorianCalendar comes back as a GregorianCalendar. A
 * null key, a null argument or a null argument value is expected to raise
 * IllegalArgumentException.
 */
package com.vmware.cis.cm.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.vmware.cis.cm.common.jaxb.healthstatus.HealthMessage;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;

public class HealthStatusUtilTest {

   @Test
   public void convertsMessagesBothWaysWithPositionalArgs() throws Exception {
      XMLGregorianCalendar when =
         DatatypeFactory.newInstance().newXMLGregorianCalendar("2026-12-17T10:00:00Z");
      LocalizableMessage lm =
         HealthStatusUtil.newLocalizableMessage("k", "Disk {0} full at {1}", new Object[] {"sda", when});
      assertEquals("0", lm.getArg()[0].getKey());
      assertEquals("sda", lm.getArg()[0].getValue());
      assertEquals("1", lm.getArg()[1].getKey());
      // An XMLGregorianCalendar argument is stored in its GregorianCalendar form.
      assertEquals(when.toGregorianCalendar(), lm.getArg()[1].getValue());

      List<HealthMessage> jaxb = HealthStatusUtil.toJaxbMessages(new LocalizableMessage[] {lm});
      assertEquals("k", jaxb.get(0).getMessageKey());
      assertEquals("Disk {0} full at {1}", jaxb.get(0).getDefaultMessage());
      // As read from a document, a date param is an XML calendar.
      jaxb.get(0).getParam().set(1, when);

      LocalizableMessage back = HealthStatusUtil.toLocalizableMessages(jaxb)[0];
      assertEquals("k", back.getKey());
      KeyAnyValue[] args = back.getArg();
      assertArrayEquals(new String[] {"0", "1"}, new String[] {args[0].getKey(), args[1].getKey()});
      // The exact class is checked, so a subclass or the XML calendar itself would fail this
      // assertion.
      assertEquals(GregorianCalendar.class, args[1].getValue().getClass());
   }

   @Test
   public void nullArgumentsAndEmptyMessagesAreRefused() {
      assertThrows(IllegalArgumentException.class,
                   () -> HealthStatusUtil.newLocalizableMessage(null, null, new Object[0]));
      assertThrows(IllegalArgumentException.class,
                   () -> HealthStatusUtil.newLocalizableMessage("k", null, new Object[] {null}));
      // A null default message is accepted here. The null argument value is set afterwards so that
      // the check inside toJaxbMessages is the one that runs.
      LocalizableMessage nullArg = HealthStatusUtil.newLocalizableMessage("k", null, new Object[] {"a"});
      nullArg.getArg()[0].setValue(null);
      assertThrows(IllegalArgumentException.class,
                   () -> HealthStatusUtil.toJaxbMessages(new LocalizableMessage[] {nullArg}));
   }
}
