/*
 * Forwards log calls to android.util.Log at the matching level, using the overload that takes a
 * Throwable only when one is given.
 */
package app.download.core;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AndroidLogPrinter implements Logger4 {

    @Override
    public void log(int priority, @NonNull String tag, @NonNull String message, @Nullable Throwable throwable) {
        // Only VERBOSE, DEBUG, INFO, WARN and ERROR are handled. Any other priority, such as
        // Log.ASSERT, falls through the switch and nothing is written.
        switch (priority) {
            case Log.VERBOSE:
                if (throwable == null) {
                    Log.v(tag, message);
                } else {
                    Log.v(tag, message, throwable);
                }
                break;
            case Log.DEBUG:
                if (throwable == null) {
                    Log.d(tag, message);
                } else {
                    Log.d(tag, message, throwable);
                }
                break;
            case Log.INFO:
                if (throwable == null) {
                    Log.i(tag, message);
                } else {
                    Log.i(tag, message, throwable);
                }
                break;
            case Log.WARN:
                if (throwable == null) {
                    Log.w(tag, message);
                } else {
                    Log.w(tag, message, throwable);
                }
                break;
            case Log.ERROR:
                if (throwable == null) {
                    Log.e(tag, message);
                } else {
                    Log.e(tag, message, throwable);
                }
                break;
        }
    }

    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        // Null or empty tags, and tags of 23 characters or more, return false before
        // Log.isLoggable is called. So Log.isLoggable only sees tags of at most 22 characters, and
        // a 23-character tag is never loggable here.
        return !TextUtils.isEmpty(tag) && tag.length() < 23 && Log.isLoggable(tag, priority);
    }

}
