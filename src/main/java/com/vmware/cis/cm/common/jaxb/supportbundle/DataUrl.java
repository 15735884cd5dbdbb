package com.vmware.cis.cm.common.jaxb.supportbundle;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for dataUrl complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="dataUrl">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>anyURI">
 *       &lt;attribute name="category" use="required" type="{http://www.vmware.com/cis/cm/common/jaxb/supportbundle}category" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataUrl", propOrder = { "value" })
public class DataUrl {

   // The element's text content is the URL of the data.
   @XmlValue
   @XmlSchemaType(name = "anyURI")
   protected String value;
   // Required only in the schema; without validation a missing category unmarshals to null.
   @XmlAttribute(required = true)
   protected Category category;

   /**
    * Gets the value of the value property.
    * 
    * @return possible object is {@link String }
    * 
    */
   public String getValue() {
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
    * Gets the value of the category property.
    * 
    * @return possible object is {@link Category }
    * 
    */
   public Category getCategory() {
      return category;
   }

   /**
    * Sets the value of the category property.
    * 
    * @param value
    *           allowed object is {@link Category }
    * 
    */
   public void setCategory(Category value) {
      this.category = value;
   }

}
