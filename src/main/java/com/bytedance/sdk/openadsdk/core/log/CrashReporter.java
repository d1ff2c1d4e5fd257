/*
 * Writes a crash record to the shared component logger held by LogAdapter. One static instance
 * collects process state, thread state and the current session model through chained setters, and
 * reportCrash later writes them together with the throwable. Every entry point first copies
 * LogAdapter.logger into the logger field. While no logger exists, the setters drop their values
 * and reportCrash does nothing.
 */
package com.bytedance.sdk.openadsdk.core.log;

import com.bytedance.sdk.component.ComponentLogger;
import com.bytedance.sdk.component.utils.ConvertUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;

import app.download.core.StringHelper;

public class CrashReporter {

  public static CrashReporter instance = new CrashReporter();
  public int processState;
  public int threadState;
  public AdModel sessionInfo;
  public volatile ComponentLogger logger;

  /**
   * Returns "" when no session model has been set.
   */
  private String getSessionInfoJson() {
    if (sessionInfo != null) {
      return ConvertUtils.convert(sessionInfo.toJson()).toString();
    }
    return "";
  }

  public static CrashReporter getInstance() {
    return instance;
  }

  /**
   * 是否启用日志
   * @return 日志是否启用
   */
  private boolean isLoggingEnabled() {
    logger = LogAdapter.logger;
    return logger != null;
  }

  public CrashReporter setProcessState(int processState) {
    if (!isLoggingEnabled()) return this;
    this.processState = processState;
    return this;
  }

  public CrashReporter setThreadState(int threadState) {
    if (!isLoggingEnabled()) return this;
    this.threadState = threadState;
    return this;
  }

  public CrashReporter setSessionInfo(AdModel sessionInfo) {
    if (!isLoggingEnabled()) return this;
    this.sessionInfo = sessionInfo;
    return this;
  }

  /**
   * Writes lines in a fixed order under one tag built from the thread name and id, or an empty tag
   * for a null thread. The order is: an opening marker, the two states, the session JSON, the
   * throwable, a closing marker, then a flush through LogAdapter.logger. The states written are
   * whatever the last successful setter calls left, or 0 if none ran.
   */
  public void reportCrash(Thread thread, Throwable throwable) {
    if (!isLoggingEnabled()) return;

    String threadInfo = "";
    if (thread != null) {
      threadInfo = thread.getName() + StringHelper.getString("") + thread.getId();
    }

    logger.write(threadInfo, StringHelper.getString(""));
    logger.write(threadInfo, StringHelper.getString("") + processState);
    logger.write(threadInfo, StringHelper.getString("") + threadState);
    logger.write(threadInfo, getSessionInfoJson());
    logger.writeThrowable(threadInfo, throwable);
    logger.write(threadInfo, StringHelper.getString(""));
    LogAdapter.logger.getFlusher().flush();
  }
}
