/*
 * Appends StringHelper's text for hidden, then value, to builder and returns all of builder's
 * text.
 */
package util.text.message;

import app.download.core.StringHelper;

public class MessageHelper {
    public static String build(Object value, StringBuilder builder, String hidden) {
        return builder.append(StringHelper.getString(hidden)).append(value).toString();
    }
}
