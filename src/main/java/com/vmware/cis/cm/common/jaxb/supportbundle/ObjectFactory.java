package com.vmware.cis.cm.common.jaxb.supportbundle;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * com.vmware.cis.cm.common.jaxb.supportbundle package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java
 * representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type
 * definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

   /**
    * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
    * com.vmware.cis.cm.common.jaxb.supportbundle
    * 
    */
   public ObjectFactory() {
   }

   /**
    * Create an instance of {@link SupportBundle }
    * 
    */
   public SupportBundle createSupportBundle() {
      // Returns a bundle with an empty list and a null schemaVersion field.
      return new SupportBundle();
   }

   /**
    * Create an instance of {@link DataUrl }
    * 
    */
   public DataUrl createDataUrl() {
      // Returns a new instance. It appears in output only after being added through getDataUrl on
      // a SupportBundle.
      return new DataUrl();
   }

}
