/*
 * Turns a process error state into one multi-line text block. It starts with a fixed leading
 * string, then writes one labelled line each for condition, process name, pid, uid, tag, short
 * message and long message, each ending in a newline, and closes with a fixed trailing string.
 */
package com.bytedance.anr.monitor;

import android.app.ActivityManager;

import app.download.core.StringHelper;

public class AnrInfoFormatter {
    public static String formatErrorState(ActivityManager.ProcessErrorStateInfo info) {
        StringBuilder msgBuilder= new StringBuilder();
        msgBuilder.append(StringHelper.getString(""));

        // Each field goes through its own temporary StringBuilder; a null tag or message prints as
        // the text null, because StringBuilder.append renders a null String that way.
        msgBuilder.append(new StringBuilder(StringHelper.getString(""))
                .append(info.condition).append("\n").toString());
        msgBuilder.append(new StringBuilder(StringHelper.getString(""))
                        .append(info.processName).append("\n").toString());
        msgBuilder.append(new StringBuilder(StringHelper.getString(""))
                        .append(info.pid).append("\n").toString());
        msgBuilder.append(new StringBuilder(StringHelper.getString(""))
                        .append(info.uid).append("\n").toString());
        msgBuilder.append(new StringBuilder(StringHelper.getString(""))
                        .append(info.tag).append("\n").toString());
        msgBuilder.append(new StringBuilder(StringHelper.getString(""))
                        .append(info.shortMsg).append("\n").toString());
        msgBuilder.append(new StringBuilder(StringHelper.getString(""))
                        .append(info.longMsg).append("\n").toString());
        msgBuilder.append(StringHelper.getString(""));
        return msgBuilder.toString();
    }


}
