package com.vmware.cis.cm.common.jaxb.supportbundle;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="dataUrl" type="{http://www.vmware.com/cis/cm/common/jaxb/supportbundle}dataUrl" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "", propOrder = { "dataUrl" })
@XmlRootElement(name = "supportBundle")
public class SupportBundle {

   // Unannotated, so each entry is written as a dataUrl element in this namespace. Zero entries is
   // valid per the schema.
   protected List<DataUrl> dataUrl;
   // Required only in the schema. A document without it unmarshals to null.
   @XmlAttribute(required = true)
   protected String schemaVersion;

   /**
    * Gets the value of the dataUrl property.
    * 
    * <p>
    * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned
    * list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dataUrl property.
    * 
    * <p>
    * For example, to add a new item, do as follows:
    * 
    * <pre>
    * getDataUrl().add(newItem);
    * </pre>
    * 
    * 
    * <p>
    * Objects of the following type(s) are allowed in the list {@link DataUrl }
    * 
    * 
    */
   public List<DataUrl> getDataUrl() {
      // Created on first access so callers get a live, non-null list. An empty list writes no
      // dataUrl elements.
      if (dataUrl == null) {
         dataUrl = new ArrayList<DataUrl>();
      }
      return this.dataUrl;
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

}
