// Stand-in for the payment SDK's JSON object (its own small JSON format encoder and parser).
package org.json.alipay;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class b {

    public final Map<String, Object> map = new LinkedHashMap<>();

    public b(Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            // Null values are kept and written as null here; org.json's map constructor leaves out
            // entries whose value is null.
            map.put(String.valueOf(entry.getKey()), entry.getValue());
        }
    }

    /** Parses a JSON object text. */
    public b(String text) {
        Parser parser = new Parser(text);
        Object value = parser.value();
        parser.end();
        if (!(value instanceof b)) {
            throw new IllegalArgumentException("not a JSON object");
        }
        map.putAll(((b) value).map);
    }

    b() {
    }

    /** The keys. */
    public Iterator a() {
        return map.keySet().iterator();
    }

    /** The value under the key, null when there is none. */
    public Object a(String key) {
        return map.get(key);
    }

    /** The text quoted as a JSON string. */
    public static String c(String text) {
        if (text == null) {
            return "\"\"";
        }
        StringBuilder out = new StringBuilder(text.length() + 2).append('"');
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    // Only control characters below 0x20 are escaped here; org.json's quoting also
                    // escapes characters from 0x80 to 0x9F and 0x2000 to 0x20FF, and the slash in
                    // "</".
                    if (ch < 0x20) {
                        out.append(String.format("\\u%04x", (int) ch));
                    } else {
                        out.append(ch);
                    }
            }
        }
        return out.append('"').toString();
    }

    /** A value written as JSON: objects, maps, arrays and collections nested, numbers and booleans bare. */
    static String write(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof b || value instanceof a_2) {
            return value.toString();
        }
        if (value instanceof Map) {
            return new b((Map<?, ?>) value).toString();
        }
        if (value instanceof Collection) {
            return new a_2((Collection<?>) value).toString();
        }
        // Numbers are written with toString, so 1.0 stays "1.0"; org.json trims a double's
        // trailing zeros and writes 1.
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return c(value.toString());
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (out.length() > 1) {
                out.append(',');
            }
            out.append(c(entry.getKey())).append(':').append(write(entry.getValue()));
        }
        return out.append('}').toString();
    }

    /** Reads JSON text into b, a_2, String, Long, Double, Boolean and null. */
    static final class Parser {
        private final String text;
        private int pos;

        Parser(String text) {
            this.text = text;
        }

        void end() {
            skip();
            if (pos < text.length()) {
                throw error("text after the value");
            }
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException(what + " at " + pos);
        }

        private void skip() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private char next() {
            skip();
            if (pos >= text.length()) {
                throw error("end of text");
            }
            return text.charAt(pos++);
        }

        Object value() {
            char ch = next();
            switch (ch) {
                case '{': {
                    b object = new b();
                    if (next() == '}') {
                        return object;
                    }
                    pos--;
                    while (true) {
                        // Keys must be in double quotes here; org.json's tokener also takes
                        // single-quoted strings and unquoted keys and words.
                        if (next() != '"') {
                            throw error("expected a key");
                        }
                        String key = string();
                        if (next() != ':') {
                            throw error("expected ':'");
                        }
                        object.map.put(key, value());
                        char after = next();
                        if (after == '}') {
                            return object;
                        }
                        if (after != ',') {
                            throw error("expected ',' or '}'");
                        }
                    }
                }
                case '[': {
                    a_2 array = new a_2();
                    if (next() == ']') {
                        return array;
                    }
                    pos--;
                    while (true) {
                        array.list.add(value());
                        char after = next();
                        if (after == ']') {
                            return array;
                        }
                        if (after != ',') {
                            throw error("expected ',' or ']'");
                        }
                    }
                }
                case '"':
                    return string();
                default:
                    int start = pos - 1;
                    while (pos < text.length() && ",:]}".indexOf(text.charAt(pos)) < 0
                            && !Character.isWhitespace(text.charAt(pos))) {
                        pos++;
                    }
                    return literal(text.substring(start, pos));
            }
        }

        /**
         * Unlike org.json, whole numbers always become Long, where org.json gives Integer when the
         * value fits. The word null becomes Java null rather than JSONObject.NULL. An unknown word
         * fails instead of being kept as a string.
         */
        private Object literal(String word) {
            if (word.equals("null")) {
                return null;
            }
            if (word.equals("true")) {
                return Boolean.TRUE;
            }
            if (word.equals("false")) {
                return Boolean.FALSE;
            }
            try {
                if (word.indexOf('.') < 0 && word.indexOf('e') < 0 && word.indexOf('E') < 0) {
                    return Long.valueOf(word);
                }
                return Double.valueOf(word);
            } catch (NumberFormatException e) {
                throw error("bad value " + word);
            }
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            while (true) {
                if (pos >= text.length()) {
                    throw error("unterminated string");
                }
                char ch = text.charAt(pos++);
                if (ch == '"') {
                    return out.toString();
                }
                if (ch != '\\') {
                    out.append(ch);
                    continue;
                }
                if (pos >= text.length()) {
                    throw error("unterminated string");
                }
                char escaped = text.charAt(pos++);
                switch (escaped) {
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 't': out.append('\t'); break;
                    case 'u':
                        if (pos + 4 > text.length()) {
                            throw error("bad escape");
                        }
                        out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    // Unknown escapes keep the escaped character here; org.json's tokener throws
                    // on them.
                    default: out.append(escaped);
                }
            }
        }
    }
}
