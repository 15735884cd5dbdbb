// Stand-in for the services' common JAXB helper of the same name: marshals and unmarshals bound
// objects through JAXB, validating against an XML schema when one is given.
package com.vmware.cis.services.common.util;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Writer;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

public class JaxbUtil {
   /**
    * The writer is flushed, so the whole document reaches what it wraps.
    */
   public static void marshal(Writer w, Object obj, String schemaFile) throws Exception {
      Marshaller m = JAXBContext.newInstance(obj.getClass()).createMarshaller();
      m.setSchema(loadSchema(schemaFile));
      m.marshal(obj, w);
      w.flush();
   }

   /**
    * A non-null schemaFile names a class-path resource.
    */
   public static Object unmarshal(InputStream in, Class<?> klass, String schemaFile)
      throws Exception {
      return unmarshal(in, klass, loadSchema(schemaFile));
   }

   public static Object unmarshalWithSchemaStream(InputStream in, Class<?> klass,
                                                  InputStream schemaStream) throws Exception {
      return unmarshal(in, klass, schemaStream == null ? null : SchemaFactory.newInstance(
         XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new StreamSource(schemaStream)));
   }

   private static Object unmarshal(InputStream in, Class<?> klass, Schema schema)
      throws Exception {
      Unmarshaller u = JAXBContext.newInstance(klass).createUnmarshaller();
      u.setSchema(schema);
      return u.unmarshal(in);
   }

   private static Schema loadSchema(String schemaFile) throws Exception {
      if (schemaFile == null) {
         return null;
      }
      URL url = JaxbUtil.class.getClassLoader().getResource(schemaFile);
      if (url == null) {
         throw new FileNotFoundException(schemaFile);
      }
      return SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(url);
   }
}
