/*
 * Holds one log entry as seven strings and renders it as a single timestamped line, with the three
 * extra fields cut to at most 20 characters.
 */
package app.download.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogRecord2 {
    public String tag;
    public String level;
    public String module;
    public String message;
    public String extra1;
    public String extra2;
    public String extra3;

    public LogRecord2(String tag, String level, String module, String message, String extra1, String extra2, String extra3) {
        this.tag = tag;
        this.level = level;
        this.module = module;
        this.message = message;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    /**
     * Formats the current time with a pattern from StringHelper, then appends each field after its
     * own label from StringHelper. A new SimpleDateFormat is built on each call, so no formatter
     * is shared between threads. An extra value of 20 or more characters keeps only its first 20;
     * for example, a 25-character extra1 keeps characters 0 to 19. A shorter value is appended
     * whole.
     */
    @Override
    public final String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringHelper.getString(""));
        StringBuffer sb = new StringBuffer(sdf.format(Calendar.getInstance().getTime()));
        sb.append(new StringBuilder(StringHelper.getString("")).append(tag).toString());
        sb.append(new StringBuilder(StringHelper.getString("")).append(level).toString());
        sb.append(new StringBuilder(StringHelper.getString("")).append(module).toString());
        sb.append(new StringBuilder(StringHelper.getString("")).append(message).toString());
        sb.append(new StringBuilder(StringHelper.getString("")).append(!SdkUtils.isBlank(extra1) && extra1.length() >= 20 ? extra1.substring(0, 20) : extra1).toString());
        sb.append(new StringBuilder(StringHelper.getString("")).append(!SdkUtils.isBlank(extra2) && extra2.length() >= 20 ? extra2.substring(0, 20) : extra2).toString());
        sb.append(new StringBuilder(StringHelper.getString("")).append(!SdkUtils.isBlank(extra3) && extra3.length() >= 20 ? extra3.substring(0, 20) : extra3).toString());
        return sb.toString();
    }
}
