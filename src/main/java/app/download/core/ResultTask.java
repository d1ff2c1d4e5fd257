/*
 * Runs a continuation against a finished Task and mirrors the outcome into a TaskSource. A set
 * cancellation token, a thrown CancellationException or a cancelled inner task ends in
 * ensureNotDone. A thrown exception or a faulted inner task ends in setException, and any other
 * outcome ends in setResult. When the continuation returns another Task, completion waits for that
 * task through a second continuation.
 */
package app.download.core;

import java.util.concurrent.CancellationException;

/**
     * 结果任务实现类，用于等待任务完成并处理结果
     */
    public final class ResultTask implements Runnable {
        public final DelegatingState cancelToken;
        public final TaskSource future;
        public final Continuation function;
        public final Task task;
        
        // 构造函数，初始化所有成员变量
        public ResultTask(DelegatingState cancellationToken, TaskSource completionSource, Continuation continuation, Task execution) {
            this.cancelToken = cancellationToken;
            this.future = completionSource;
            this.function = continuation;
            this.task = execution;
        }
        
        // 任务执行方法
        @Override
        public void run() {
            // 检查是否存在取消令牌并已请求取消
            if (cancelToken != null && cancelToken.isEnabled()) {
                // A cancellation requested before this runs skips the continuation entirely.
                this.future.ensureNotDone();
                return;
            }
            
            // The continuation must return a Task or null; null completes the source with a null
            // result, and any other type fails the cast and is reported through the generic catch.
            try {
                // 执行连续操作并获取结果任务
                Task resultTask = (Task) function.continueWith(task);
                
                // 检查结果任务是否为空
                if (resultTask == null) {
                    // 如果结果为空，直接设置结果
                    future.setResult(null);
                    return;
                }
                
                // 对结果任务添加后续处理Continuation
                resultTask.continueWith(new Continuation() {
                    @Override
                    public Object continueWith(Task task) {
                        // 检查取消令牌或任务是否被取消
                        if ((cancelToken != null && cancelToken.isEnabled())
                                || task.isCancelled()) {
                            // The token is checked again here because it may have been set while
                            // the inner task was running.
                            future.ensureNotDone();
                        } else if (task.isFaulted()) {
                            // 如果任务发生错误，设置异常
                            future.setException(task.getError());
                        } else {
                            // 任务成功完成，在锁内读取结果后设置
                            Object result;
                            // Here task is the inner task passed to this continuation, not the
                            // outer field, and its result is read under its own lock.
                            synchronized (task.lock) {
                                result = task.result;
                            }
                            future.setResult(result);
                        }
                        return null;
                    }
                });
            } catch (CancellationException e) {
                // 捕获取消异常
                future.ensureNotDone();
            } catch (Exception e) {
                // 捕获其他异常
                future.setException(e);
            }
        }
    }
