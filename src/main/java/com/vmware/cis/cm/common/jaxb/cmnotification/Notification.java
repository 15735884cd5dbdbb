package com.vmware.cis.cm.common.jaxb.cmnotification;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.vmware.com/cis/cm/common/jaxb/cmnotification}message" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="schemaVersion" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "message" })
@XmlRootElement(name = "notification")
public class Notification {

   // The schema needs at least one message, but nothing here enforces it. An empty list marshals
   // with no message elements at all.
   @XmlElement(required = true)
   protected List<Message> message;
   // Stays null until set or unmarshalled. The getter masks that with a default.
   @XmlAttribute(required = true)
   protected String schemaVersion;

   /**
    * Gets the value of the message property.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned
    * list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the message property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getMessage().add(newItem);
    * </pre>
    * 
    * 
    * <p>
    * Objects of the following type(s) are allowed in the list {@link Message }
    * 
    * 
    */
   public List<Message> getMessage() {
      // Created on first access so callers always get a live, non-null list to add to. Field
      // access means JAXB reads the field itself, so an untouched Notification marshals with no
      // messages.
      if (message == null) {
         message = new ArrayList<Message>();
      }
      return this.message;
   }

   /**
    * Gets the value of the schemaVersion property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getSchemaVersion() {
      // A null field reads as "1.0" but stays null. Marshalling therefore omits the attribute even
      // though this getter reports "1.0".
      if (schemaVersion == null) {
         return "1.0";
      } else {
         return schemaVersion;
      }
   }

   /**
    * Sets the value of the schemaVersion property.
    * 
    * @param value
    *           allowed object is {@link String }
    * 
    */
   public void setSchemaVersion(String value) {
      this.schemaVersion = value;
   }

}
