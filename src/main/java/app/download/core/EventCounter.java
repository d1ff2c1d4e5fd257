/*
 * Stores per-event data in preferences under keys derived from the event name. recordEvent saves
 * the current time under one key and then increments a stored count, while countEvent only
 * increments. Both read the old count through readCount, which yields 0 for an unseen event.
 */
package app.download.core;

import org.jetbrains.annotations.NotNull;

public final class EventCounter {

    public static final void recordEvent(@NotNull String s) {
        String key = UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.logAndNewBuilder("", s), s);
        long i = System.currentTimeMillis();
        // A failed timestamp write is only printed, and the count is still incremented afterwards.
        try {
            Prefs.prefs.edit().putLong(key, i).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int k = readCount(s);
        Prefs.putInt(UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), s).toString(), k + 1);
    }

    public static final int readCount(@NotNull String s) {
        return Prefs.getInt(UiStringHelper.logAndNewBuilder("", s).append(StringHelper.getString("")).append(s).toString(), 0);
    }

    public static final void countEvent(@NotNull String s) {
        KotlinChecks.checkNotNullParameter(s, StringHelper.getString(""));
        int h = readCount(s);
        Prefs.putInt(UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), s).toString(), h + 1);
    }
}
