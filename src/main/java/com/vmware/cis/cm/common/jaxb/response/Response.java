package com.vmware.cis.cm.common.jaxb.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;any namespace='##other'/>
 *       &lt;/sequence>
 *       &lt;attribute name="schemaVersion" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="errorCode" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="errorMessage" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="responseType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sequenceNumber" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "any" })
@XmlRootElement(name = "response")
public class Response {

   // With lax=true, a payload element known to the JAXBContext unmarshals to its bound class, and
   // any other element becomes a DOM Element. Callers must handle both forms. The schema allows
   // exactly one element, from a foreign namespace.
   @XmlAnyElement(lax = true)
   protected Object any;
   // Null until set or unmarshalled. The getter masks that with "1.0".
   @XmlAttribute(required = true)
   protected String schemaVersion;
   // Primitive int, so a missing attribute reads as 0 and 0 is always written on marshal. An
   // absent code cannot be told apart from 0.
   @XmlAttribute(required = true)
   protected int errorCode;
   // Optional. Null means the attribute is left out.
   @XmlAttribute
   protected String errorMessage;
   // Required only in the schema. Unmarshalling without validation can leave this null.
   @XmlAttribute(required = true)
   protected String responseType;
   // Boxed, unlike errorCode, so null means the attribute is absent and nothing is written for it.
   @XmlAttribute
   protected Integer sequenceNumber;

   /**
    * Gets the value of the any property.
    * 
    * @return possible object is {@link Element } {@link Object }
    * 
    */
   public Object getAny() {
      return any;
   }

   /**
    * Sets the value of the any property.
    * 
    * @param value
    *           allowed object is {@link Element } {@link Object }
    * 
    */
   public void setAny(Object value) {
      this.any = value;
   }

   /**
    * Gets the value of the schemaVersion property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getSchemaVersion() {
      // A null field reads as "1.0" but stays null, so marshalling omits the attribute.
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

   /**
    * Gets the value of the errorCode property.
    * 
    */
   public int getErrorCode() {
      return errorCode;
   }

   /**
    * Sets the value of the errorCode property.
    * 
    */
   public void setErrorCode(int value) {
      this.errorCode = value;
   }

   /**
    * Gets the value of the errorMessage property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getErrorMessage() {
      return errorMessage;
   }

   /**
    * Sets the value of the errorMessage property.
    * 
    * @param value
    *           allowed object is {@link String }
    * 
    */
   public void setErrorMessage(String value) {
      this.errorMessage = value;
   }

   /**
    * Gets the value of the responseType property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getResponseType() {
      return responseType;
   }

   /**
    * Sets the value of the responseType property.
    * 
    * @param value
    *           allowed object is {@link String }
    * 
    */
   public void setResponseType(String value) {
      this.responseType = value;
   }

   /**
    * Gets the value of the sequenceNumber property.
    * 
    * @return possible object is {@link Integer }
    * 
    */
   public Integer getSequenceNumber() {
      return sequenceNumber;
   }

   /**
    * Sets the value of the sequenceNumber property.
    * 
    * @param value
    *           allowed object is {@link Integer }
    * 
    */
   public void setSequenceNumber(Integer value) {
      this.sequenceNumber = value;
   }

}
