/*
 * Keeps a server-derived time. syncServerTime sends a GET to the configured host and parses the
 * date in the response text. The result in milliseconds is stored in lastServerTime, and now
 * returns it once it is positive. It also checks charging state from the current battery
 * broadcast.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeUtil {

    public static final Pattern DATE_PATTERN = Pattern.compile(StringHelper.getString(""));
    /**
     * -1 means no successful sync yet.
     */
    public static long lastServerTime = -1L;

    /**
     * Returns null when DATE_PATTERN finds no match. Otherwise group 1 is trimmed, a substring is
     * replaced, and the text is parsed in a configured time zone; a ParseException propagates to
     * the caller.
     */
    public static Long parseServerDate(String text) throws ParseException {
        Matcher matcher = DATE_PATTERN.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        String dateText = matcher.group(1).trim().replace(StringHelper.getString(""), StringHelper.getString(""));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringHelper.getString(""));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(StringHelper.getString("")));
        return simpleDateFormat.parse(dateText).getTime();
    }

    public static void syncServerTime() {
        ResponseHandler2 handler = new ResponseHandler2() {
            @Override
            public void process(final AdException2 error) {

            }

            @Override
            public void deliver(final Object result) {
                String message = (String) result;
                try {
                    // A failed parse or a response with no date lands in the catch. lastServerTime
                    // then keeps its old value, because a null result fails on unboxing before the
                    // assignment.
                    TimeUtil.lastServerTime = parseServerDate(message);
                    SafeChecks.INSTANCE.checkKey(StringHelper.getString("") + lastServerTime);
                } catch (Exception e) {
                    SafeChecks.INSTANCE.checkKey(StringHelper.getString("") + e.getMessage());
                }
            }
        };
        // The response reaches deliver through ResponseCallback and ServiceBinding; errors go to
        // the empty process method and are dropped.
        HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(SdkState.initConfig.getCosHost(), null), new ResponseCallback(new ServiceBinding(handler, null, false)));
    }

    public static long now() {
        // With lastServerTime at -1 or 0 this returns the device clock. After a sync it returns
        // the stored instant itself, which does not advance.
        return lastServerTime <= 0 ? System.currentTimeMillis() : lastServerTime;
    }

    public static boolean isCharging(Context context) {
        try {
            // With a null receiver, registerReceiver registers nothing and returns the current
            // sticky intent, or null.
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(StringHelper.getString("")));
            if (batteryStatus != null) {
                // Only an extra equal to 2 counts; a missing extra reads as -1 and gives false.
                return batteryStatus.getIntExtra(StringHelper.getString(""), -1) == 2;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
