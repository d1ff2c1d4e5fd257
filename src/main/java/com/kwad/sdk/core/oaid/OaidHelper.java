/*
 * Keeps one process-wide OAID string and fills it from several sources: a vendor value from
 * DeviceUtils, a copy stored through SpHelper, a per-manufacturer reader chosen in loadVendorOaid,
 * and the OADIDSDKHelper or OADIDSDKHelper25 callbacks. getOaid is the entry point, and when
 * fetching is allowed it starts initAsync. That task runs on TaskScheduler and tries the stored
 * copy first, then the manufacturer reader, then one of the two SDK helpers. Results land in the
 * static oaid field through setOaid, and saveOaid persists them only when they are non-empty. The
 * flags oaidFetched, initStarted and sGetOaidFail are static, so each one gates every later call
 * in the process.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.oaid.impl.ComponentOaidReader;
import com.kwad.sdk.core.oaid.impl.ContentProviderOaidReader;
import com.kwad.sdk.core.oaid.impl.CursorOaidFetcher;
import com.kwad.sdk.core.oaid.impl.GlobalSettingsOaidReader;
import com.kwad.sdk.core.oaid.impl.PackageServiceOaidFetcher;
import com.kwad.sdk.core.oaid.impl.PackageServiceOaidReader;
import com.kwad.sdk.core.oaid.impl.ProviderClientOaidFetcher;
import com.kwad.sdk.core.oaid.impl.ReflectOaidFetcher;
import com.kwad.sdk.core.oaid.impl.ServiceOaidReader;
import com.kwad.sdk.core.oaid.impl.SignedServiceOaidFetcher;
import com.kwad.sdk.core.oaid.impl.ServiceOaidFetcher;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.ScheduledTask;
import com.kwad.sdk.utils.SpHelper;
import com.kwad.sdk.utils.SystemUtils;
import com.kwad.sdk.utils.TaskScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

import app.download.core.StringHelper;

/**
 * 厂商联盟OAID SDK接入统一帮助类
 */
public final class OaidHelper {
   /**
    * In-memory OAID shared by every method here. It starts empty, and setOaid assigns whatever it
    * is given, including an empty or null value from an SDK helper callback.
    */
   public static String oaid = "";
   /**
    * Set by the first loadOaid call; from then on loadOaid returns the in-memory field without
    * reading storage again.
    */
   public static final AtomicBoolean oaidFetched = new AtomicBoolean();

   /**
    * Set when a manufacturer reader returns empty, but not when it throws. Once set,
    * loadVendorOaid skips the lookup for the rest of the process.
    */
   public static boolean sGetOaidFail = false;

   /**
    * Reads storage only on the first call, and getAndSet lets just one racing thread do that read.
    * Later callers, including a racing second caller, get the field as it stands, which may still
    * be empty.
    */
   public static String loadOaid() {
      if (oaidFetched.getAndSet(true)) {
         return oaid;
      }
      // The storage name and key both come from StringHelper. The default is empty, so a missing
      // entry leaves oaid empty.
      oaid = SpHelper.getString(StringHelper.getString(""), StringHelper.getString(""), "");
      return oaid;
   }

   public static String obtainOaid() {
      return loadOaid();
   }

   /**
    * Runs after an SDK helper delivers a result; the body is empty.
    */
   public static void onOaidReady() {
   }

   /**
    * Lets only one background fetch run at a time. The task clears it when it finishes, so a later
    * getOaid can start another fetch.
    */
   public static final AtomicBoolean initStarted = new AtomicBoolean(); // 是否已经开始初始化

   public static AtomicBoolean getInitFlag() {
      return initStarted;
   }

   /**
    * Tries sources in this order: a non-empty vendor value from DeviceUtils, then the in-memory
    * field, then either an async fetch or a storage read. On the async path it returns the field
    * that was empty at the check above, and the fetched value shows up on a later call.
    */
   public static String getOaid(Context context) {
      if (DeviceUtils.isVendorOaidSupported() && !TextUtils.isEmpty(DeviceUtils.getVendorOaid())) {
         return DeviceUtils.getVendorOaid();
      }
      if (!TextUtils.isEmpty(oaid)) {
         return oaid;
      }

      // 允许获取oaid,则开启获取oaid流程
      if (!DeviceUtils.isVendorOaidSupported() && SystemUtils.isOaidAllowed()) {
         initAsync(context); // 异步获取oaid值
         return oaid;
      } else {
         // Reached when vendor OAID is supported but gave nothing, or when fetching is not
         // allowed. Only storage is consulted.
         return oaid = loadOaid(); // 否则从缓存中读取oaid
      }
   }

   /**
    * Chooses a reader by the upper-cased Build.MANUFACTURER and runs it synchronously. Most
    * readers block until a bound service connects, and initAsync calls this from a TaskScheduler
    * task. A manufacturer that matches no branch leaves oaid empty, which also sets sGetOaidFail.
    */
   public static void loadVendorOaid(Context context) {
      if (!TextUtils.isEmpty(oaid) || context == null) {
         return;
      }
      if (sGetOaidFail) {
         return;
      }
      // Readers get the application context, so the bindings they make are not tied to a
      // short-lived component context.
      final Context appContext = context.getApplicationContext();
      try {
         final String manufacturer = Build.MANUFACTURER.toUpperCase();
         // 按厂商选择对应的 oaid 获取方式
         if (manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new PackageServiceOaidReader(appContext).getOAID();
         } else if (manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new GlobalSettingsOaidReader(appContext).getOAID();
         } else if (manufacturer.equals(StringHelper.getString(""))
               || manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new ReflectOaidFetcher(appContext).getOAID();
         } else if (manufacturer.equals(StringHelper.getString(""))
               || manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new CursorOaidFetcher(appContext).getOAID();
         } else if (manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new SignedServiceOaidFetcher(appContext).getOAID();
         } else if (manufacturer.equals(StringHelper.getString(""))
               || manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new ComponentOaidReader(appContext).getOAID();
         } else if (manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new ContentProviderOaidReader(appContext).getOAID();
         } else if (manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new ProviderClientOaidFetcher(appContext).getOAID();
         } else if (manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new ServiceOaidFetcher(appContext).getOAID();
         } else if (manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new ServiceOaidReader(appContext).getOAID();
         } else if (manufacturer.equals(StringHelper.getString(""))
               || manufacturer.equals(StringHelper.getString(""))
               || manufacturer.equals(StringHelper.getString(""))) {
                 oaid = new PackageServiceOaidFetcher(appContext).getOAID();
         }
         Logger2.i(StringHelper.getString(""),
               StringHelper.getString("") + manufacturer + StringHelper.getString("") + oaid);
         if (TextUtils.isEmpty(oaid)) {
            sGetOaidFail = true;
         }
         // saveOaid ignores empty values, so a failed lookup never overwrites the stored copy.
         saveOaid(oaid);
      } catch (Throwable e) {
         // An exception from any reader is logged and swallowed. sGetOaidFail stays false, so a
         // later call tries again.
         Logger2.printStackTraceOnly(e);
      }
   }

   public static void prefetchOaid(Context context) {
      loadVendorOaid(context);
   }

   /**
    * Persists only non-empty values, so this path never clears the stored copy.
    */
   public static void saveOaid(String oaid) {
      if (!TextUtils.isEmpty(oaid)) {
         SpHelper.putString(StringHelper.getString(""), StringHelper.getString(""), oaid);
      }
   }

   public static String setOaid(String value) {
      oaid = value;
      return oaid;
   }

   public static void cacheOaid(String value) {
      saveOaid(value);
   }

   /**
    * 异步初始化（建议不阻塞主线程），从各个sdk中拿到所需的标识符，保存下来后可以在其他地方获取
    * @param context context
    */
   public static void initAsync(final Context context) {
      if (context == null) {
         return;
      }

      if (initStarted.getAndSet(true)) { // 已经初始化
         return;
      }

      // The task runs its steps in order: adopt any stored value and stop if one is found, run the
      // manufacturer reader, then ask one SDK helper. The SDK helper is asked even when the reader
      // succeeded.
      TaskScheduler.execute(new ScheduledTask() {
         @Override
         public void doTask() {
            // obtainOaid reads storage only on its first call. After that it returns the field
            // itself, so this assignment changes nothing.
            setOaid(obtainOaid());
            if (!TextUtils.isEmpty(oaid)) {
               return;
            }
            // 先通过厂商接口获取
            prefetchOaid(context);

            // Only the first helper that reports support is used. If neither does, nothing runs
            // after the manufacturer reader.
            if (OADIDSDKHelper.isSupport()) {
               OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidListener() {
                  @Override
                  public void onOaidResult(String oa) {
                     // 设置到内存中
                     setOaid(oa);
                     // 保存本地文件
                     cacheOaid(oa);
                     onOaidReady();
                  }
               });
            } else if (OADIDSDKHelper25.isSupport()) {
               OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.Oaid25Listener() {
                  @Override
                  public void onOaidResult(String oa) {
                     // 设置到内存中
                     setOaid(oa);
                     // 保存本地文件
                     cacheOaid(oa);
                     onOaidReady();
                  }
               });
            }
            // Cleared so that a later getOaid with an empty field can start another fetch. The
            // early return above skips this line, so the flag stays set once a stored value has
            // been found.
            getInitFlag().set(false);
         }
      });

   }
}
