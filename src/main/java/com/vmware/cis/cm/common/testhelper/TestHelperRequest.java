/*
 * Defines the wire format and dispatch shared by all test helper requests: a JSON object {"opid":
 * fully qualified request class name, "args": subclass-specific value}. serializeRequest writes
 * that shape and lets the subclass write the args value, and deserializeRequest reads it back by
 * loading the named class, creating it through its public no-argument constructor and letting it
 * parse its own arguments. The caller then invokes execute on the returned object. One static
 * ObjectMapper and its factory are shared by all subclasses.
 */
package com.vmware.cis.cm.common.testhelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * The <code>TestHelperRequest</code>, <code>TestHelperServlet</code> along with
 * relevant sub-classes implement a remote function call front-end such that
 * certain internal CM server logic can be driven from automation.
 *
 * @see  TestHelperServlet
 * @see  ChangeStsCertsRequest
 */
public abstract class TestHelperRequest {
    protected static final ObjectMapper _jsonMapper = new ObjectMapper();
    private static final JsonFactory _jsonFactory = _jsonMapper.getJsonFactory();

    private final static String FIELD_OPID = "opid";
    private final static String FIELD_ARGS = "args";

    public abstract void serializeArguments(JsonGenerator jg) throws IOException;

    public abstract void deserializeArguments(JsonParser jp) throws IOException;

    public static void serializeRequest(TestHelperRequest req, Writer w) throws IOException {
        JsonGenerator jg = _jsonFactory.createJsonGenerator(w);

        jg.writeStartObject();
        jg.writeStringField(FIELD_OPID, req.getClass().getName());
        jg.writeFieldName(FIELD_ARGS);
        req.serializeArguments(jg);
        jg.writeEndObject();

        jg.close();
    }

    public static TestHelperRequest deserializeRequest(InputStream in)
                                    throws IOException,
                                           ClassNotFoundException,
                                           InstantiationException,
                                           IllegalAccessException {
        JsonParser jp = _jsonFactory.createJsonParser(in);

        // Sync forward to first object field
        jp.nextToken();
        // The first call lands on the opening START_OBJECT and the second on the opid FIELD_NAME,
        // whose name getCurrentName then reports.
        jp.nextToken();

        if (jp.getCurrentName() == null || !jp.getCurrentName().equals(FIELD_OPID)) {
            throw new JsonParseException(
                    String.format("Not found expected field name '%s'", FIELD_OPID),
                    jp.getCurrentLocation());
        }

        // Read opcode (name of the request class)
        jp.nextToken();
        Class<?> klass = TestHelperRequest.class.getClassLoader().loadClass(jp.getText());
        // The type check runs after loading but before newInstance, so only TestHelperRequest
        // subclasses are ever constructed; any other class causes a JsonParseException.
        if (!TestHelperRequest.class.isAssignableFrom(klass)) {
            throw new JsonParseException(
                    String.format("Not a test helper request class '%s'", klass.getName()),
                    jp.getCurrentLocation());
        }
        TestHelperRequest req = (TestHelperRequest) klass.newInstance();

        // Sync forward to next object field
        jp.nextToken();

        if (jp.getCurrentName() == null || !jp.getCurrentName().equals(FIELD_ARGS)) {
            throw new JsonParseException(
                    String.format("Not found expected field name '%s'", FIELD_ARGS),
                    jp.getCurrentLocation());
        }

        // Deserialize arguments
        jp.nextToken();
        // The parser sits on the first token of the args value; the subclass's readValue consumes
        // the whole value and leaves the parser on its last token.
        req.deserializeArguments(jp);

        // This call steps past the args value to the outer END_OBJECT; the next must then return
        // null, meaning nothing follows the request object.
        jp.nextToken();
        if (jp.nextToken() != null) {
            throw new JsonParseException(
                    String.format("Expected to consume all tokens; got '%s'", jp.getCurrentToken()),
                    jp.getCurrentLocation());
        }

        jp.close();

        return req;
    }

    public abstract void execute() throws Exception;
}
