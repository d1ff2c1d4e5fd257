// Stand-in for the payment SDK's JSON codec: JSON text to a value of a given type.
package app.download.core;

import java.lang.reflect.Type;

public final class JsonValueParser {

    public static Object parse(String text, Type type) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        Object json;
        if (trimmed.startsWith("{")) {
            json = new org.json.alipay.b(trimmed);
        } else if (trimmed.startsWith("[")) {
            json = new org.json.alipay.a_2(trimmed);
        } else {
            json = new org.json.alipay.a_2("[" + trimmed + "]").a(0);
        }
        return JsonConverter2.fromJson(json, type);
    }
}
