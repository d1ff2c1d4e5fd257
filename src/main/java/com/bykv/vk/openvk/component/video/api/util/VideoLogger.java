/*
 * Gates log calls behind a global enabled flag and a numeric level, then forwards tag and message
 * to mq. Debug passes at level 4 or below, info at 5 or below and error at 6 or below. Both the
 * default level 4 and the level 3 set by enable() let every kind through; level 5 drops debug and
 * 7 drops all. Nothing is forwarded until enable() runs or enabled is set directly. Tags gain a
 * wrapper around prefix when prefix is non-empty.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;

import app.download.core.StringHelper;

public class VideoLogger {
    public static String prefix = "";
    public static boolean enabled = false;
    public static int level = 4;

    public static String addPrefix(String message){
        if(TextUtils.isEmpty(prefix)) return message;

        // The wrapped tag is passed to joinArgs as a single argument, which appends one trailing
        // space.
        return joinArgs(new StringBuilder(StringHelper.getString("")).append(prefix).append(StringHelper.getString("")).append(message).append(StringHelper.getString("")).toString());
    }

    public static void error(String tag, String message){
        if(!enabled) return;
        if(message == null) return;
        // Higher level means fewer messages: error still passes at 5 or 6 but not at 7.
        if (level <= 6) {
            mq.c(addPrefix(tag), message);
        }
    }

    public static void error(String tag, String message, Throwable throwable){
        if(!enabled) return;
        // Only skipped when both message and throwable are null, so an exception with no message
        // is still forwarded.
        if(message == null && throwable == null) return;
        if (level <= 6) {
            mq.b(addPrefix(tag), message, throwable);
        }
    }

    public static String joinArgs(Object...msg){
        if(msg == null || msg.length == 0) return "";

        StringBuilder buffer = new StringBuilder();
        for(Object o : msg){
            // A null argument is replaced by a fixed string from StringHelper, and every argument,
            // including the last, is followed by a space.
            buffer.append(o != null ? o.toString() : StringHelper.getString(""));
            buffer.append(" ");
        }

        return buffer.toString();
    }

    public static void enable(){
        enabled = true;
        // Enabling also resets the level to 3, overriding any earlier setLevel call.
        setLevel(3);
    }

    public static void setLevel(int l){
        level = l;
    }

    public static void debug(String message){
        if(!enabled) return;
        String tag = StringHelper.getString("");
        debug(tag, message);
    }

    public static void debug(String tag, String message){
        if(!enabled) return;
        if(message == null) return;
        if (level <= 4) {
            mq.d(addPrefix(tag), message);
        }
    }

    public static void debug(String tag, String message, Throwable throwable){
        if(!enabled) return;
        if(message == null && throwable == null) return;
        if (level <= 4) {
            mq.d(addPrefix(tag), message, throwable);
        }
    }

    public static void debug(String tag, Object...msg){
        if(!enabled) return;
        if(msg == null) return;
        if (level <= 4) {
            addPrefix(tag);
            joinArgs(msg);
        }
    }

    public static void info(String message){
        if(!enabled) return;
        String tag = StringHelper.getString("");
        error(tag, message);
    }

    public static void info(String tag, String message){
        if(!enabled) return;
        if(message == null) return;
        if (level <= 5) {
            mq.hc(addPrefix(tag), message);
        }
    }

    public static void info(String tag, String message, Throwable throwable){
        if(!enabled) return;
        if(message == null && throwable == null) return;
        if (level <= 5) {
            mq.hc(addPrefix(tag), message, throwable);
        }
    }

    public static void info(String tag, Object...msg){
        if(!enabled) return;

        if(msg == null) return;

        if (level <= 5) {
            addPrefix(tag);
            joinArgs(msg);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
