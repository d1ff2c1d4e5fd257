/*
 * On start, shows the state source's content as a toast, posts a brief JSON of that source through
 * the requester, and calls DoneListener after 500 ms whether or not the request has finished. A
 * response body that parses and contains the expected key goes to handleResult, which reports an
 * int event and informs ActionCallback. Transport failures and unsuccessful responses report event
 * 4 and resend the request once, guarded by pending.
 */
package com.bytedance.sdk.openadsdk.core.deeplink.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdStateSource;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 跳转处理器
 * 负责调用跳转接口、处理跳转结果、上报通知
 */
public class ClickHandler {

   public final AdModel ad;
   public final Context context;
   public ActionCallback listener;
   public String tag;
   /**
    * Starts true, and the first failure flips it to false and resends. Later failures, including
    * those from later start calls on the same instance, send nothing more, so at most one retry
    * happens per handler.
    */
   public final AtomicBoolean pending = new AtomicBoolean(true);

   public ClickHandler(AdModel ad, Context context) {
      this.ad = ad;
      this.context = context;
   }

   /**
    * 发起跳转
    */
   public int start(final DoneListener doneListener) {
      // Always returns 1. With a null ad or source, no toast or request is made but DoneListener
      // still fires.
      AdStateSource s = ad != null ? ad.getStateSource() : null;
      openUrl(s);
      requestAction(s);
      MainHandler.getHandler().postDelayed(new Runnable() {
         @Override
         public void run() {
            if (doneListener != null) {
               doneListener.onDone();
            }
         }
      }, 500);
      return 1;
   }

   /**
    * 设置事件标签
    */
   public ClickHandler setTag(String tag) {
      this.tag = tag;
      return this;
   }

   /**
    * 广告的跳转配置是否可用
    */
   public static boolean isEnabled(AdModel ad, boolean flag) {
      // False when the ad or its state source is null, otherwise the source decides for the given
      // flag.
      AdStateSource s = ad != null ? ad.getStateSource() : null;
      return s != null && s.isAvailable(flag);
   }

   /**
    * 发起跳转请求
    */
   private void requestAction(AdStateSource s) {
      // A null source sends nothing. Exceptions while building or posting are logged, not
      // rethrown.
      if (s == null) {
         return;
      }
      try {
         JSONObject json = s.toBriefJson();
         SdkContext.getRequester().postJson(json, new AdRequester.Callback<HttpResponse>() {
             @Override
             public void onError(int code, String msg) {
                 ClickHandler.this.onFailure();
                 ClickHandler.this.tryHandleOnce(s);
             }

             @Override
             public void onSuccess(HttpResponse response) {
                 // A failed status, a null response or an empty body counts as a failure and
                 // triggers the single retry.
                 if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getBody())) {
                     try {
                         JSONObject json = new JSONObject(response.getBody());
                         ClickHandler.this.parseResponse(json);
                     } catch (Throwable ignored) {
                     }
                 } else {
                     ClickHandler.this.onFailure();
                     ClickHandler.this.tryHandleOnce(s);
                 }
             }
         });
      } catch (Throwable e) {
         LogUtils.logError(e);
      }
   }

   /**
    * 解析接口返回
    */
   private void parseResponse(JSONObject json) {
      // If the key is absent nothing is reported or called back. Exceptions from handleResult
      // report event 4 but do not retry.
      try {
         if (json.has(StringHelper.getString(""))) {
            handleResult(json);
         }
      } catch (Throwable e) {
         onFailure();
      }
   }

   /**
    * 处理跳转结果
    */
   private void handleResult(JSONObject result) {
      // Events: 1 or 2 when success holds and url matches one of two constants, 3 when success is
      // false, and none for a success with any other url. The listener gets onComplete only for a
      // success whose url equals a third constant, and onResult(url, success) otherwise.
      boolean success = result.optBoolean(StringHelper.getString(""));
      String url = result.optString(StringHelper.getString(""));
      if (success &&
          StringHelper.getString("").equals(url)) {
         EventLogger.reportIntEvent2(ad, tag, 1);
      } else if (success &&
                 StringHelper.getString("").equals(url)) {
         EventLogger.reportIntEvent2(ad, tag, 2);
      } else if (!success) {
         EventLogger.reportIntEvent2(ad, tag, 3);
      }
      if (listener != null) {
         if (success &&
             StringHelper.getString("").equals(url)) {
            listener.onComplete();
         } else {
            listener.onResult(url, success);
         }
      }
   }

   /**
    * 请求失败处理
    */
   private void onFailure() {
      // Event 4 marks a request failure, as opposed to the 1 to 3 result codes.
      EventLogger.reportIntEvent2(ad, tag, 4);
      if (listener != null) {
         listener.onResult(StringHelper.getString(""), false);
      }
   }

   /**
    * 弹出提示信息
    */
   private void openUrl(AdStateSource s) {
      // Shows s.getContent() as a toast on the main thread using the application context. An empty
      // content shows nothing.
      if (s == null) {
         return;
      }
      if (!TextUtils.isEmpty(s.getContent())) {
         final String url = s.getContent();
         MainThreadExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
               try {
                  ToastUtils.showToast(ClickHandler.this.context.getApplicationContext(), url, 0, Gravity.CENTER, 0, 0);
               } catch (Throwable e) {
                  LogUtils.logError(e);
               }
            }
         });
      }
   }

   /**
    * 尝试一次性处理
    */
   private void tryHandleOnce(AdStateSource s) {
      // getAndSet lets only one failure resend, even when failures arrive on several threads.
      if (pending.getAndSet(false)) {
         requestAction(s);
      }
   }

   /**
    * API回调
    */
   public interface ActionCallback {
      void onResult(String status, boolean success);
      void onComplete();
   }

   public void setCallback(ActionCallback cb) {
      this.listener = cb;
   }

   public interface DoneListener {
      void onDone();
   }
}
