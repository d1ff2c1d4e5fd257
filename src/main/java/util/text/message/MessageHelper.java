package util.text.message;

import app.download.core.StringHelper;

/** Builds a message from a hidden text and the value it names. */
public class MessageHelper {
    public static String build(Object value, StringBuilder builder, String hidden) {
        return builder.append(StringHelper.getString(hidden)).append(value).toString();
    }
}
