package com.vmware.cis.cm.common.jaxb.cmnotification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for message complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="message">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="id" use="required" type="{http://www.vmware.com/cis/cm/common/jaxb/cmnotification}messageId" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "message", propOrder = { "value" })
public class Message {

   // The element's text content maps to this field, so a message carries text plus an id attribute
   // and has no child elements.
   @XmlValue
   protected String value;
   // The "required" flag only affects schema generation and validation; without a validating
   // schema, a missing id unmarshals to null.
   @XmlAttribute(required = true)
   protected MessageId id;

   /**
    * Gets the value of the value property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getValue() {
      // Returns null when the element was empty-tagged or never set.
      return value;
   }

   /**
    * Sets the value of the value property.
    * 
    * @param value
    *           allowed object is {@link String }
    * 
    */
   public void setValue(String value) {
      this.value = value;
   }

   /**
    * Gets the value of the id property.
    * 
    * @return possible object is {@link MessageId }
    * 
    */
   public MessageId getId() {
      return id;
   }

   /**
    * Sets the value of the id property.
    * 
    * @param value
    *           allowed object is {@link MessageId }
    * 
    */
   public void setId(MessageId value) {
      this.id = value;
   }

}
