/*
 * Runs one template render on an ExpressWebViewHolder under a watchdog. start schedules a timeout
 * task and asks the holder to load the template; whichever comes first (render success, load error
 * or timeout) decides the outcome. Errors and timeouts meet in finish, which reports to the
 * session's render monitor. It then either hands control to the next task in the shared
 * RenderTaskCallback chain or delivers onRenderFail. The callback's finished flag and this
 * controller's own flag keep a result from being delivered twice.
 */
package com.bytedance.sdk.component.adexpress.render;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.adexpress.image.ScheduleUtils;
import com.bytedance.sdk.component.adexpress.webpool.ExpressWebViewHolder;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

// 带超时控制的渲染任务
public class ExpressTimeoutController implements RenderTask {
    public Context context;
    public ExpressSession session;
    public ExpressWebViewHolder webViewHolder;
    public ExpressEventListener listener;
    /**
     * Set once finish has run, so a later error or timeout from this controller is ignored.
     */
    public AtomicBoolean finished;
    /**
     * Handle to the pending timeout; cleared once it is cancelled.
     */
    public ScheduledFuture<?> timeoutFuture;

    public ExpressTimeoutController(
            Context context,
            ExpressSession session,
            ExpressWebViewHolder webViewHolder,
            ExpressEventListener listener
    ) {
        this.context = context;
        this.session = session;
        this.listener = listener;
        finished = new AtomicBoolean(false);
        this.webViewHolder = webViewHolder;
        // The holder forwards ad events straight to this listener.
        this.webViewHolder.setEventListener(this.listener);
    }

    @Override
    public boolean start(RenderTaskCallback callback) {
        int timeoutMs = session.getRenderTimeout();
        // A negative timeout fails at once with code 107 and never loads the template; start still
        // returns true.
        if (timeoutMs < 0) {
            // 配置错误
            finish(callback, 107, StringHelper.getString("").concat(String.valueOf(timeoutMs)));
        } else {
            // 启动超时任务
            timeoutFuture = ScheduleUtils.schedule(
                    new TimeoutTask(TIMEOUT_MODE_SOFT_TIMEOUT, callback),
                    timeoutMs,
                    TimeUnit.MILLISECONDS
            );
            // 开始加载模板，加载结束时取消超时
            webViewHolder.loadTemplate(new RenderCallback() {
                @Override
                public void reportError(int errorCode, String errorDesc) {
                    // 模板加载失败
                    finishWith(ExpressTimeoutController.this, callback, errorCode, errorDesc);
                }

                @Override
                public void onRenderSuccess(View webView, ExpressRenderParams params) {
                    // The timeout is cancelled first so it cannot fire a failure after success;
                    // the success is then dropped if another path already finished the chain.
                    cancelTimeoutFor(ExpressTimeoutController.this);
                    if (callback.isFinished()) return;
                    RenderResultCallback renderResultCallback = callback.getResultCallback();
                    if (renderResultCallback == null) return;
                    renderResultCallback.onRenderSuccess(getWebViewHolderOf(ExpressTimeoutController.this), params);
                    // Finished is marked only after the success callback runs, whereas finish
                    // marks it before calling onRenderFail.
                    callback.setFinished(true);
                }
            });
        }

        // 如果启动无异常，任务到这里即成功
        return true;
    }

    @Override
    public void release() {
        // Destroying the holder may return its WebView to the pool; the timeout is cancelled
        // afterwards so no pending task finishes a released render.
        webViewHolder.destroy();
        // 结束所有任务
        cancelTimeout();
    }

    private void cancelTimeout() {
        try {
            if (timeoutFuture != null && !timeoutFuture.isCancelled()) {
                // cancel(false) does not interrupt a timeout task that is already running.
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
        } catch (Throwable e) {
            LogUtils.logError(e);
        }
    }

    private void finish(
            RenderTaskCallback callback,
            int errorCode,
            String errorDesc
    ) {
        // 已经结束返回
        if (callback.isFinished()) {
            return;
        }

        // Both guards are needed: the callback's flag covers the whole chain, and this flag covers
        // this controller.
        if (finished.get()) {
            return;
        }

        // 取消超时事件
        cancelTimeout();
        session.getRenderMonitor().onRenderError(errorCode, errorDesc);

        // 如果有挂起的请求即交给它处理
        if (callback.hasNextTask(this)) {
            // 开始新的请求
            callback.startNextTask(this);
        } else {
            // 再次确认尚未结束
            if (callback.isFinished()) return;
            // 直接回调外界处理
            RenderResultCallback renderResultCallback = callback.getResultCallback();
            if (renderResultCallback == null) return;
            callback.setFinished(true);
            renderResultCallback.onRenderFail(errorCode);
        }
        // Set on both branches, so any later finish call returns early.
        finished.getAndSet(true);
    }

    public ExpressWebViewHolder getWebViewHolder() {
        return webViewHolder;
    }

    private static final int TIMEOUT_MODE_SOFT_TIMEOUT = 1;

    // 超时任务的定义
    // 第一个参数是超时模式
    // 第二个参数在链内共享
    public class TimeoutTask implements Runnable {
        public int mode;
        public RenderTaskCallback callback;

        public TimeoutTask(int mode, RenderTaskCallback callback) {
            this.mode = mode;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (this.mode == TIMEOUT_MODE_SOFT_TIMEOUT) {
                // 加载超时
                getWebViewHolderOf(ExpressTimeoutController.this).setReady(true);
                finishWith(ExpressTimeoutController.this, callback, 107, null);
            }
        }
    }

    /**
     * Static bridges that let the anonymous callback and TimeoutTask reach the private members.
     */
    public static void cancelTimeoutFor(ExpressTimeoutController self) {
        self.cancelTimeout();
    }

    public static ExpressWebViewHolder getWebViewHolderOf(ExpressTimeoutController self) {
        return self.webViewHolder;
    }

    public static void finishWith(
            ExpressTimeoutController self,
            RenderTaskCallback callback,
            int errorCode,
            String errorDesc
    ) {
        self.finish(callback, errorCode, errorDesc);
    }
}
