/*
 * Lets test automation force the server's reported health status: execute hands a status code and
 * a list of messages to HealthStatusEndPoint.updateStatus. Messages travel as JSON in the Message
 * bean and are converted to the binding's LocalizableMessage only at execution time;
 * fromLocalizable provides the reverse mapping. Arguments bundles the code and messages as the
 * JSON-mapped payload that the base class reads and writes under its args field. Array fields are
 * copied on the way in and out, so callers never share the stored arrays.
 */
package com.vmware.cis.cm.common.testhelper;

import com.vmware.cis.cm.common.endpoint.HealthStatusEndPoint;
import com.vmware.vim.binding.cis.cm.monitor.HealthStatus;
import com.vmware.vim.binding.impl.vmodl.KeyAnyValueImpl;
import com.vmware.vim.binding.impl.vmodl.LocalizableMessageImpl;
import com.vmware.vim.binding.vmodl.KeyAnyValue;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonParser;

/**
 * @see  TestHelperServlet
 * @see  TestHelperRequest
 * @see  HealthStatusEndPoint#updateStatus
 */
public class SetHealthStatusRequest extends TestHelperRequest {
    /**
     * JSON-mapped form of a LocalizableMessage, holding its key, positional arguments and the text
     * stored as the message body.
     */
    public static class Message {
        private String _key;
        private Object[] _args;
        private String _defText;

        public Message() {}

        public Message(String key, Object[] args, String defText) {
            this();
            setKey(key);
            setArgs(args);
            setDefText(defText);
        }

        public String getKey() {
            return _key;
        }

        public void setKey(String key) {
            _key = key;
        }

        public Object[] getArgs() {
            return (_args == null) ? null : Arrays.copyOf(_args, _args.length);
        }

        public void setArgs(Object[] args) {
            _args = (args == null) ? null : Arrays.copyOf(args, args.length);
        }

        public String getDefText() {
            return _defText;
        }

        public void setDefText(String defText) {
            _defText = defText;
        }

        @Override
        public boolean equals(Object obj) {
            return obj != null
                   && getClass().equals(obj.getClass())
                   && ((_key != null)
                            ? _key.equals(((Message) obj).getKey())
                            : ((Message) obj).getKey() == null)
                   && Arrays.equals(_args, ((Message) obj).getArgs())
                   && ((_defText != null)
                            ? _defText.equals(((Message) obj).getDefText())
                            : ((Message) obj).getDefText() == null);
        }

        /**
         * Hashes only the key; this agrees with equals, which requires equal keys, so equal
         * messages always hash alike even though arguments and text are ignored.
         */
        @Override
        public int hashCode() {
            return (_key == null) ? 0 : _key.hashCode();
        }

        /**
         * Copies key and text across and wraps each argument in a KeyAnyValue with an empty key,
         * so only position identifies an argument. Example: key "k", args [5, "x"], text "def"
         * becomes a message with key "k", text "def" and entries ("", 5) and ("", "x"). Null args
         * leave the arg array unset rather than empty.
         */
        public static LocalizableMessage toLocalizable(Message m) {
            LocalizableMessage lm = new LocalizableMessageImpl();
            lm.setKey(m.getKey());
            lm.setMessage(m.getDefText());
            if (m.getArgs() != null) {
                ArrayList<KeyAnyValue> l = new ArrayList<KeyAnyValue>();
                for (Object arg : m.getArgs()) {
                    KeyAnyValue kv = new KeyAnyValueImpl();
                    kv.setKey("");
                    kv.setValue(arg);
                    l.add(kv);
                }
                lm.setArg(l.toArray(new KeyAnyValue[l.size()]));
            }
            return lm;
        }

        /**
         * A null input yields an empty array, so execute passes an empty array, not null, when no
         * messages were given.
         */
        public static LocalizableMessage[] toLocalizable(Message[] a) {
            ArrayList<LocalizableMessage> l = new ArrayList<LocalizableMessage>();
            if (a != null) {
                for (Message m : a) {
                    l.add(toLocalizable(m));
                }
            }
            return l.toArray(new LocalizableMessage[l.size()]);
        }

        /**
         * Reverses toLocalizable by keeping only each entry's value; any argument keys are
         * dropped, so the example above round-trips to args [5, "x"].
         */
        public static Message fromLocalizable(LocalizableMessage lm) {
            Message m = new Message();
            m.setKey(lm.getKey());
            m.setDefText(lm.getMessage());
            if (lm.getArg() != null) {
                ArrayList<Object> l = new ArrayList<Object>();
                for (KeyAnyValue kv : lm.getArg()) {
                    l.add(kv.getValue());
                }
                m.setArgs(l.toArray(new Object[l.size()]));
            }
            return m;
        }

        public static Message[] fromLocalizable(LocalizableMessage[] a) {
            ArrayList<Message> l = new ArrayList<Message>();
            if (a != null) {
                for (LocalizableMessage lm : a) {
                    l.add(fromLocalizable(lm));
                }
            }
            return l.toArray(new Message[l.size()]);
        }
    }

    /**
     * JSON payload of the request; equality compares status codes and then messages element by
     * element through Message.equals.
     */
    public static class Arguments {
        private HealthStatus.Code _statusCode;
        private Message[] _messages;

        public Arguments() {}

        public Arguments(HealthStatus.Code statusCode, Message[] messages) {
            this();
            setStatusCode(statusCode);
            setMessages(messages);
        }

        public void setStatusCode(HealthStatus.Code statusCode) {
            _statusCode = statusCode;
        }

        public HealthStatus.Code getStatusCode() {
            return _statusCode;
        }

        public void setMessages(Message[] messages) {
            _messages = (messages == null) ? null : Arrays.copyOf(messages, messages.length);
        }

        public Message[] getMessages() {
            return (_messages == null) ? null : Arrays.copyOf(_messages, _messages.length);
        }

        @Override
        public boolean equals(Object obj) {
            return obj != null
                   && getClass().equals(obj.getClass())
                   && ((_statusCode != null)
                            ? _statusCode.equals(((Arguments) obj).getStatusCode())
                            : ((Arguments) obj).getStatusCode() == null)
                   && Arrays.equals(_messages, ((Arguments) obj).getMessages());
        }

        /**
         * Adds the message hashes to the code's hash, which matches equals because equal arrays
         * contain equal messages in the same places.
         */
        @Override
        public int hashCode() {
            int hc = (_statusCode == null) ? 0 : _statusCode.hashCode();
            if (_messages != null) {
                for (Message m : _messages) {
                    hc += m.hashCode();
                }
            }
            return hc;
        }
    }

    private Arguments _args;

    public SetHealthStatusRequest() {
    }

    public SetHealthStatusRequest(Arguments args) {
        setArguments(args);
    }

    public void setArguments(Arguments args) {
        _args = args;
    }

    public Arguments getArguments() {
        return _args;
    }

    @Override
    public void serializeArguments(JsonGenerator jg) throws IOException {
        _jsonMapper.writeValue(jg, getArguments());
    }

    @Override
    public void deserializeArguments(JsonParser jp) throws IOException {
        setArguments(_jsonMapper.readValue(jp, Arguments.class));
    }

    /**
     * Reads _args directly, so arguments must be set by constructor, setter or deserialization
     * before execute runs.
     */
    @Override
    public void execute() {
        HealthStatusEndPoint.updateStatus(_args.getStatusCode(),
                                          Message.toLocalizable(_args.getMessages()));
    }
}
