package app.download.core;

/**
 * 组合的任务运行接口，结合了 Runnable 和 ResultListener5
 * 这个接口允许类既可以运行任务又可以处理结果
 */
public interface TaskRunnable2 extends ResultListener5, Runnable { }
