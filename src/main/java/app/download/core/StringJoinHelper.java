package app.download.core;

import android.content.ContentValues;

/**
 * Joins values with hidden-string pieces: the value goes in, then the next piece is decoded.
 */
public final class StringJoinHelper {

    public static void appendInt(StringBuilder builder, int value, String next) {
        builder.append(value);
        builder.append(StringHelper.getString(next));
    }

    public static void appendLong(StringBuilder builder, long value, String next) {
        builder.append(value);
        builder.append(StringHelper.getString(next));
    }

    public static void appendQuoted(StringBuilder builder, String value, char quote, String next) {
        builder.append(value);
        builder.append(quote);
        builder.append(StringHelper.getString(next));
    }

    public static String appendIntAndBuild(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finishQuoted(StringBuilder builder, String value, char quote, char end) {
        builder.append(value);
        builder.append(quote);
        builder.append(end);
        return builder.toString();
    }

    public static String putInt(int value, ContentValues values, String key, String next) {
        values.put(key, Integer.valueOf(value));
        return StringHelper.getString(next);
    }

    public static String putLong(long value, ContentValues values, String key, String next) {
        values.put(key, Long.valueOf(value));
        return StringHelper.getString(next);
    }

    public static String appendIntToString(StringBuilder builder, int value, String next) {
        appendInt(builder, value, next);
        return builder.toString();
    }
}
