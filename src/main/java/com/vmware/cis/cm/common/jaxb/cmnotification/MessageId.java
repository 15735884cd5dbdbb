package com.vmware.cis.cm.common.jaxb.cmnotification;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for messageId.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="messageId">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="topologychanged"/>
 *     &lt;enumeration value="servicespecchanged"/>
 *     &lt;enumeration value="servicehealthchanged"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "messageId")
@XmlEnum
public enum MessageId {

   @XmlEnumValue("topologychanged")
   TOPOLOGYCHANGED("topologychanged"), @XmlEnumValue("servicespecchanged")
   SERVICESPECCHANGED("servicespecchanged"), @XmlEnumValue("servicehealthchanged")
   SERVICEHEALTHCHANGED("servicehealthchanged");
   private final String value;

   MessageId(String v) {
      value = v;
   }

   public String value() {
      return value;
   }

   /**
    * Exact, case-sensitive match on the XML string. Null or unknown text throws
    * IllegalArgumentException with that text as the message.
    */
   public static MessageId fromValue(String v) {
      for (MessageId c : MessageId.values()) {
         if (c.value.equals(v)) {
            return c;
         }
      }
      throw new IllegalArgumentException(v);
   }

}
