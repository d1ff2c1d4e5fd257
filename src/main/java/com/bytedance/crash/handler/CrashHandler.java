package com.bytedance.crash.handler;

import android.os.SystemClock;

import com.bytedance.net.core.common.thread.PriorityTask;
import com.bytedance.monitor.common.async.executor.TaskExecutor;
import com.bytedance.core.Callback2;
import com.bytedance.core.CoreSdk;
import com.bytedance.core.ReportInfo;
import com.bytedance.monitor.crash.config.assembly.ReportHelper;
import com.bytedance.core.event.EventBuilder;
import com.bytedance.report.EventReporter;
import com.bytedance.app.system.StackTraceUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.HashSet;
import java.util.List;

import app.download.core.StringHelper;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler instance;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public HashSet<Thread.UncaughtExceptionHandler> extraHandlers = new HashSet<>();
    public CrashReportDelegate infoProvider;
    public long lastCrashTime = -1;

    public CrashHandler() {
        installHandler();
    }

    private void notifyHandlers(Thread thread, Throwable throwable) {
        try {
            for (Thread.UncaughtExceptionHandler handler : extraHandlers) {
                try {
                    handler.uncaughtException(thread, throwable);
                } catch (Throwable e) {
                    // ignored
                }
            }
            defaultHandler.uncaughtException(thread, throwable);
        } catch (Throwable ignored) {

        }
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    public static void reportError(final String message) {
        if (message == null) {
            return;
        }

        TaskExecutor.getInstance().post(new PriorityTask() {
            @Override
            public void run() {
                try {
                    EventBuilder builder = new EventBuilder();
                    builder.put(StringHelper.getString(""), message);
                    builder.put(StringHelper.getString(""), 1);
                    builder = ReportHelper.getInstance().assemble(ReportInfo.ERROR, builder);
                    if (builder != null) {
                        EventReporter.getInstance().cacheAsync(builder.getPayload());
                    }
                } catch (Throwable e) {
                    // ignored
                }
            }
        });
    }



    private boolean isHandledByCallback(Thread thread, Throwable throwable) {
        boolean handled;
        Callback2 callback = CoreSdk.getDispatcher().getCrashCallback();
        if (callback != null) {
            try {
                handled = callback.onCrash(throwable, thread);
            } catch (Throwable ignore) {
                handled = true;
            }

            return handled;
        }

        return true;
    }


    private void installHandler() {
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (currentHandler != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            if (defaultHandler == null) {
                defaultHandler = currentHandler;
            } else {
                extraHandlers.add(currentHandler);
            }
        }
    }


    private void notifyListeners(Thread thread, Throwable e) {
        List<Object> listeners = CoreSdk.getDispatcher().getCrashListeners();
        ReportInfo type = ReportInfo.CRASH;
        for (Object listener : listeners) {
            try {
                StackTraceUtils.toStackTraceString(e);
            } catch (Throwable e0) {
                com.bytedance.app.system.LogUtils.logErrorThrowable(e0);
            }
        }
    }


    public void setInfoProvider(CrashReportDelegate infoProvider) {
        this.infoProvider = infoProvider;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (SystemClock.uptimeMillis() - lastCrashTime < 20000) {
            return;
        }

        long crashTime = System.currentTimeMillis();
        boolean report = true;
        try {
            lastCrashTime = SystemClock.uptimeMillis();
            report = isHandledByCallback(thread, e);
            if (!report) return;

            notifyListeners(thread, e);

            if (report && infoProvider != null && infoProvider.isCrashReportable(e)) {
                infoProvider.reportCrash(crashTime, thread, e);
                LogUtils.d(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(e)));
            }
        } catch (Throwable ignored) {
            com.bytedance.app.system.LogUtils.logThrowable(ignored);
        } finally {
            notifyHandlers(thread, e);
        }
    }

    // Members that callers use and this piece lacks: plain values.
    public void addReporter(com.bytedance.crash.handler.CrashReporter p0) {}
    // (end of added members)
}
