/**
 * Places the cmnotification types in this namespace and qualifies local elements such as message.
 */
@XmlSchema(namespace = "http://www.vmware.com/cis/cm/common/jaxb/cmnotification", elementFormDefault = XmlNsForm.QUALIFIED)
package com.vmware.cis.cm.common.jaxb.cmnotification;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
