/*
 * Helpers that append a StringHelper-resolved string and a value to a builder, in either order.
 * concat also returns the whole builder content, including anything it already held.
 */
package app.download.core;

public final class StringBuilderUtils {

    public static String concat(String prefix, StringBuilder builder, String value) {
        builder.append(StringHelper.getString(prefix));
        builder.append(value);
        return builder.toString();
    }

    public static void append(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(StringHelper.getString(suffix));
    }

    public static void appendPrefixTailInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(StringHelper.getString(suffix));
    }
}
