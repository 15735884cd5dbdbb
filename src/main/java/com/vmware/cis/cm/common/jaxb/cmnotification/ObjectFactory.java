package com.vmware.cis.cm.common.jaxb.cmnotification;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * com.vmware.cis.cm.common.jaxb.cmnotification package.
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
    * com.vmware.cis.cm.common.jaxb.cmnotification
    * 
    */
   public ObjectFactory() {
   }

   /**
    * Create an instance of {@link Message }
    * 
    */
   public Message createMessage() {
      // JAXB finds this factory through @XmlRegistry when it builds a context for the package.
      // Each method returns a new, empty instance.
      return new Message();
   }

   /**
    * Create an instance of {@link Notification }
    * 
    */
   public Notification createNotification() {
      // The result has no messages and a null schemaVersion field, though getSchemaVersion still
      // reports "1.0".
      return new Notification();
   }

}
