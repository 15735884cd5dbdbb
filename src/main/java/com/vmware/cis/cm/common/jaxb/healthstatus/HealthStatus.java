package com.vmware.cis.cm.common.jaxb.healthstatus;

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
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="message" type="{http://www.vmware.com/cis/cm/common/jaxb/healthstatus}healthMessage" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "", propOrder = { "status", "message" })
@XmlRootElement(name = "healthStatus")
public class HealthStatus {

   // propOrder writes status before any message, matching the schema sequence. Validation fails if
   // status is null, because the element is required.
   @XmlElement(required = true)
   protected String status;
   // Unannotated, so each entry maps to a "message" element named after the field. Zero entries is
   // valid.
   protected List<HealthMessage> message;
   // Required only in the schema. A document without it unmarshals to null here.
   @XmlAttribute(required = true)
   protected String schemaVersion;

   /**
    * Gets the value of the status property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getStatus() {
      return status;
   }

   /**
    * Sets the value of the status property.
    * 
    * @param value
    *           allowed object is {@link String }
    * 
    */
   public void setStatus(String value) {
      this.status = value;
   }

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
    * Objects of the following type(s) are allowed in the list {@link HealthMessage }
    * 
    * 
    */
   public List<HealthMessage> getMessage() {
      // Created on first access so callers always get a live, non-null list. An untouched list
      // marshals as no message elements.
      if (message == null) {
         message = new ArrayList<HealthMessage>();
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
      // A null field reads as "1.0" but stays null. Marshalling therefore omits the attribute
      // despite the reported default.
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
