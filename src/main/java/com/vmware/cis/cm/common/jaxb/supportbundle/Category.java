package com.vmware.cis.cm.common.jaxb.supportbundle;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for category.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="category">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="configuration"/>
 *     &lt;enumeration value="log"/>
 *     &lt;enumeration value="data"/>
 *     &lt;enumeration value="other"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "category")
@XmlEnum
public enum Category {

   @XmlEnumValue("configuration")
   CONFIGURATION("configuration"), @XmlEnumValue("log")
   LOG("log"), @XmlEnumValue("data")
   DATA("data"), @XmlEnumValue("other")
   OTHER("other");
   private final String value;

   Category(String v) {
      value = v;
   }

   public String value() {
      return value;
   }

   /**
    * Exact, case-sensitive match. Null or unknown text throws IllegalArgumentException with the
    * input as its message.
    */
   public static Category fromValue(String v) {
      for (Category c : Category.values()) {
         if (c.value.equals(v)) {
            return c;
         }
      }
      throw new IllegalArgumentException(v);
   }

}
