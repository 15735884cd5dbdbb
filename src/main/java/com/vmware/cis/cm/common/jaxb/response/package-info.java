/**
 * Places response in this namespace; without elementFormDefault, local elements stay unqualified.
 */
@XmlSchema(namespace = "http://www.vmware.com/cis/cm/common/jaxb/response")
package com.vmware.cis.cm.common.jaxb.response;

import javax.xml.bind.annotation.XmlSchema;
