/*
 * Holds a lazily created singleton that, when constructed, reads a string field by reflection and
 * compares it with a fixed value to set available. launch() first calls tryInvoke, which creates
 * the plugin object through a reflected init method. It then builds a reflected request from the
 * path and params, marks the AdInfo with count 2, logs events and passes the request to the plugin
 * object's send method. Failures call the AppOpener.ToastListener, show an error toast and are
 * reported as events. tryInvoke stops once initialization succeeds and makes at most three
 * attempts in total.
 */
package com.bytedance.sdk.openadsdk.core.deeplink.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;

import com.bytedance.sdk.component.utils.ReflectUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.message.EventMessage;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.core.settings2.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.AdInfoCache;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 插件启动器
 * 负责加载和初始化外部插件应用
 */
public final class PluginLauncher {

   /**
    * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
    */
   public static volatile PluginLauncher instance;
   /**
    * Set only after the init method has returned, and it makes later tryInvoke calls return at
    * once.
    */
   public AtomicBoolean initialized = new AtomicBoolean(false);
   /**
    * Computed once in the constructor and never updated.
    */
   public boolean available = false;
   /**
    * Result of the init method; while it is null, launch fails.
    */
   public Object pluginObject;
   /**
    * Each tryInvoke attempt before initialization consumes one count, including attempts that stop
    * at a check.
    */
   public AtomicInteger retryCount = new AtomicInteger(3);
   public AtomicBoolean invoked = new AtomicBoolean(false);

   /**
    * available becomes true when the fixed string, lowercased with Locale.ROOT, is
    * lexicographically less than or equal to the field's lowercased value. For example
    * "a".compareTo("b") is -1, which gives true. A missing class or field, a non-String value or
    * any exception leaves it false.
    */
   public PluginLauncher() {
      try {
         Class<?> cls = Class.forName(StringHelper.getString(""));
         Field field = cls.getDeclaredField(StringHelper.getString(""));
         Object tag = field.get(null);
         if (tag instanceof String) {
            available = StringHelper.getString("").toLowerCase(Locale.ROOT).compareTo(((String) tag).toLowerCase(Locale.ROOT)) <= 0;
         }
      } catch (Throwable e) {
         available = false;
      }
   }

   public static PluginLauncher getInstance() {
      if (instance == null) {
         synchronized (PluginLauncher.class) {
            if (instance == null) {
               instance = new PluginLauncher();
            }
         }
      }
      return instance;
   }

   /**
    * The app counts as present if any activity resolves for the intent with the fixed action,
    * category and package. When the query is empty and storage permission is granted, the answer
    * is false. Only without that permission does it fall back to hasFileInSdk(pkg). A null SDK
    * context gives false.
    */
   private boolean isAppInstalled() {
      Context ctx = SdkContext.getContext();
      if (ctx == null) {
         return false;
      }
      PackageManager pm = ctx.getPackageManager();
      Intent intent = new Intent(StringHelper.getString(""));
      intent.addCategory(StringHelper.getString(""));
      String pkg = StringHelper.getString("");
      intent.setPackage(pkg);
      List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
      if (list.size() > 0) {
         return true;
      }
      if (AppEnvUtils.hasStoragePermission(ctx)) {
         return false;
      }
      return AppEnvUtils.hasFileInSdk(pkg);
   }

   private void tryInvoke(String icon) {
      if (initialized.get()) {
         return;
      }
      // getAndDecrement lets the counts 3, 2 and 1 proceed and returns on 0, which gives exactly
      // three attempts.
      int cnt = retryCount.getAndDecrement();
      if (cnt <= 0) {
         return;
      }
      // Each failed check reports its own event and returns, and the attempt is still used up.
      if (TextUtils.isEmpty(icon)) {
         reportEvent(StringHelper.getString(""), StringHelper.getString(""));
         return;
      }
      if (!isAppInstalled()) {
         reportEvent(StringHelper.getString(""), StringHelper.getString(""));
         return;
      }
      if (!available) {
         reportEvent(StringHelper.getString(""), StringHelper.getString(""));
         return;
      }
      try {
         Method initMethod = ReflectUtils.getMethod(StringHelper.getString(""), StringHelper.getString(""), Context.class, String.class);
         if (initMethod != null) {
            Function<SparseArray<Object>, Object> fetcher = SdkSettings2.getInstance().getContextProvider();
            // Context lookup order: the settings provider asked with code 3 for a Context, then
            // SdkContext, then one of two reflected static getters chosen by comparing two
            // constants.
            Object context = null;
            if (fetcher != null) {
               context = fetcher.apply(EventMessage.create().setCode(3).setTargetClass(Context.class).build());
            }
            if (context == null) {
               context = SdkContext.getContext();
            }
            boolean flag = StringHelper.getString("").equals(StringHelper.getString(""));
            if (!flag && context == null) {
               Method getContextMethod = ReflectUtils.getMethod(StringHelper.getString(""), StringHelper.getString(""));
               if (getContextMethod != null) {
                  context = getContextMethod.invoke(null);
               }
            }
            if (flag && context == null) {
               Method getContextMethod = ReflectUtils.getMethod(StringHelper.getString(""), StringHelper.getString(""));
               if (getContextMethod != null) {
                  context = getContextMethod.invoke(null);
               }
            }
            // Without any context the attempt ends here, reported, and pluginObject stays null.
            if (context == null) {
               reportEvent(StringHelper.getString(""), StringHelper.getString(""));
               return;
            }
            pluginObject = initMethod.invoke(null, context, icon);
            // An empty detail makes reportEvent skip the detail JSON.
            reportEvent(StringHelper.getString(""), "");
            initialized.set(true);
         }
      } catch (Throwable e) {
         reportEvent(StringHelper.getString(""), StringHelper.getString("") + e.getMessage());
      }
   }

   /**
    * Wraps type and optional detail in a ReportParams sent through AdStatsReporter. Any error
    * while building or sending is swallowed, so reporting never breaks the caller.
    */
   private void reportEvent(String type, String detail) {
      try {
         final ReportParams report = ReportParams.create();
         if (!TextUtils.isEmpty(detail)) {
            JSONObject msg = new JSONObject();
            msg.put(StringHelper.getString(""), detail);
            report.setDetail(msg.toString());
         }
         report.setType(type);
         AdStatsReporter.getInstance().report(new EventTask() {
             @Override
             public EventRequest buildRequest() {
                 return report;
             }
         }, type);
      } catch (Throwable ignored) {
      }
   }

   /**
    * Posted to the main thread because toasts must be shown from it.
    */
   private void showErrorToast() {
      MainThreadExecutor.runOnMain(new Runnable() {
          @Override
          public void run() {
              ToastUtils.showToast(SdkContext.getContext(), StringHelper.getString(""), 1, Gravity.CENTER, 0, 0);
          }
      });
   }

   public boolean isAvailable() {
      return available;
   }

   /**
    * Numeric form of available: 1 or 0.
    */
   public int getStatusCode() {
      return available ? 1 : 0;
   }

   /**
    * listener is called without a null check on every path, so callers must pass one. onOpened is
    * posted to the main thread, while onFailed runs on the calling thread.
    */
   public void launch(final AdModel ad, final String path, final String params, final AppOpener.ToastListener listener, String tag, final boolean autoOpen) {
      try {
         if (ad == null) {
            listener.onFailed();
            showErrorToast();
            return;
         }
         AdInfo model = ad.getAdInfo();
         if (model == null) {
            reportEvent(StringHelper.getString(""), StringHelper.getString(""));
            listener.onFailed();
            showErrorToast();
            return;
         }
         // This also runs when initialization has already succeeded, in which case tryInvoke
         // returns at once.
         tryInvoke(model.getIcon());
         // Null when all three attempts are used up or every attempt failed a check.
         if (pluginObject == null) {
            listener.onFailed();
            showErrorToast();
            return;
         }
         // 反射调用原类
         Class<?> reqCls = Class.forName(StringHelper.getString(""));
         // newInstance needs an accessible no-argument constructor, and a failure lands in the
         // catch below.
         Object reqObj = reqCls.newInstance();

         Field urlField = reqCls.getDeclaredField(StringHelper.getString(""));
         urlField.setAccessible(true);
         urlField.set(reqObj, path);

         Field extraField = reqCls.getDeclaredField(StringHelper.getString(""));
         extraField.setAccessible(true);
         extraField.set(reqObj, params);

         Field flagField = reqCls.getDeclaredField(StringHelper.getString(""));
         flagField.setAccessible(true);
         // The flag takes a static field of the same class when it can be read, and 0 otherwise.
         try {
            Field fixedField = reqCls.getDeclaredField(StringHelper.getString(""));
            Object v = fixedField.get(null);
            flagField.set(reqObj, v);
         } catch (Throwable e) {
            flagField.set(reqObj, 0);
         }

         // getMethod needs an exact parameter type match, so the send method is looked up with the
         // request's superclass as its parameter.
         Class<?> srcCls = reqCls.getSuperclass();
         Method sendMethod = pluginObject.getClass().getMethod(StringHelper.getString(""), srcCls);

         // Count 2 marks a plugin launch, as opposed to 1 for an intent open. It is set before the
         // events are logged and the request is sent.
         model.setCount(2);
         EventLogger.reportErrorEvent(ad, tag, StringHelper.getString(""), (Throwable) null);
         HashMap<String, Object> extra = new HashMap<>();
         extra.put(StringHelper.getString(""), StringHelper.getString(""));
         EventLogger.reportWithDeviceInfo(ad, tag, StringHelper.getString(""), extra);
         AdInfoCache.getInstance().submitAdInfo(ad, tag, autoOpen);
         sendMethod.invoke(pluginObject, reqObj);
         MainThreadExecutor.runOnMain(new Runnable() {
             @Override
             public void run() {
                 listener.onOpened();
             }
         });
      } catch (Throwable e) {
         // Catches every reflection, send and callback error, then reports the message, notifies
         // failure and shows the error toast.
         reportEvent(StringHelper.getString(""), StringHelper.getString("") + e.getMessage());
         listener.onFailed();
         showErrorToast();
      }
   }
}
