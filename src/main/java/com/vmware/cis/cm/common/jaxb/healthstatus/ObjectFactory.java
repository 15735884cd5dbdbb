package com.vmware.cis.cm.common.jaxb.healthstatus;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.vmware.cis.cm.common.jaxb.healthstatus package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model
 * groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.vmware.cis.cm.common.jaxb.healthstatus
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link HealthStatus }
     * 
     */
    public HealthStatus createHealthStatus() {
        // Returns an instance with a null status. Set status before marshalling if the output must
        // pass schema validation.
        return new HealthStatus();
    }

    /**
     * Create an instance of {@link HealthMessage }
     * 
     */
    public HealthMessage createHealthMessage() {
        // Returns an instance with no params and a null messageKey.
        return new HealthMessage();
    }

}
