// Stand-in for the ad SDK's log sink that hands the SDK's log messages to the log plug-in
package com.kwad.components.offline.obiwan;

import com.kwad.components.offline.api.obiwan.IObiwanLogcat;
import com.kwad.sdk.core.log.api.Logger;

import android.util.Log;

public final class ObiwanLogReporter implements Logger {
    private final IObiwanLogcat log;

    public ObiwanLogReporter(IObiwanLogcat log) {
        this.log = log;
    }

    @Override
    public void d(String tag, String msg) {
        log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        log.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        log.i(tag, msg);
    }

    @Override
    public void printStackTraceOnly(Throwable th) {
        log.e("", Log.getStackTraceString(th));
    }

    @Override
    public void v(String tag, String msg) {
        log.d(tag, msg);
    }

    @Override
    public void v(String tag, String msg, boolean flag) {
        log.d(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        log.w(tag, msg);
    }

    @Override
    public void w(String tag, String msg, boolean flag) {
        log.w(tag, msg);
    }
}
