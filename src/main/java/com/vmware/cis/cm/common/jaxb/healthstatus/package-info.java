/**
 * Places the healthstatus types in this namespace and qualifies local elements such as status and
 * message.
 */
@XmlSchema(namespace = "http://www.vmware.com/cis/cm/common/jaxb/healthstatus", elementFormDefault = XmlNsForm.QUALIFIED)
package com.vmware.cis.cm.common.jaxb.healthstatus;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
