/**
 * Places the supportbundle types in this namespace and qualifies local elements such as each
 * dataUrl.
 */
@XmlSchema(namespace = "http://www.vmware.com/cis/cm/common/jaxb/supportbundle", elementFormDefault = XmlNsForm.QUALIFIED)
package com.vmware.cis.cm.common.jaxb.supportbundle;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
