// Stand-in for the app-update SDK: its string-building helper.
package app.download.core;

public final class TextJoin {
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static String finish(String suffix, StringBuilder builder) {
        return builder.append(suffix).toString();
    }
}
