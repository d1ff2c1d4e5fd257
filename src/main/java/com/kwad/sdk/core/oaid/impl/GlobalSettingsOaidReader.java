/*
 * Reads an OAID from a Settings.Global key, falls back to a Settings.Secure key, and binds an
 * advertising-ID service only when both are empty. On the service path, an AdvertisingIdClient2
 * supplies callbacks that are handed to an IOaidCallback built from the binder. The method then
 * waits on the client's latch before unbinding. The binder arrives through the ServiceConnection
 * built in the instance initializer and a one-slot queue.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid.aidl.IOaidCallback;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public final class GlobalSettingsOaidReader {
   public ServiceConnection serviceConnection;

   public Context mContext;
   /**
    * Capacity one: onServiceConnected fills it and the take in queryAdvertisingId drains it.
    */
   public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

   { // init block
      // Built in an instance initializer, so it exists before the constructor assigns mContext.
      serviceConnection = new ServiceConnection() {
         @Override
         public void onServiceConnected(ComponentName name, IBinder service) {
            try {
               new StringBuilder(StringHelper.getString("")).append(service);
               binderQueue.put(service);
            } catch (Exception ignored) {
            }
         }

         @Override
         public void onServiceDisconnected(ComponentName name) {

         }
      };
   }

   public GlobalSettingsOaidReader(Context context) {
      mContext = context;
   }

   /**
    * Returns null when the service is unavailable or binding fails, because info is created only
    * after a successful bind. Otherwise it returns the Info, whose fields keep their defaults if
    * no callback delivered a result before the wait ended.
    */
   private AdvertisingIdClient2.Info queryAdvertisingId() {
      AdvertisingIdClient2 advertisingIdClient2 = new AdvertisingIdClient2();
      advertisingIdClient2.mContext = mContext;
      try {
         Intent intent = new Intent();
         intent.setAction(StringHelper.getString(""));
         intent.setPackage(StringHelper.getString(""));
         if (AdvertisingIdClient2.isAdvertisingIdAvailable(mContext)) { // 验证服务是否可用
            if (mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
               try {
                  // Created before the callbacks are registered, so they have an object to write
                  // into.
                  advertisingIdClient2.info = new AdvertisingIdClient2.Info();
                  IBinder binder = binderQueue.take();
                  IOaidCallback iOaidCallback = new IOaidCallback.OaidCallbackStub(binder);

                  // 写入callback
                  iOaidCallback.registerCallback(advertisingIdClient2.oaidCallback);
                  iOaidCallback.unregisterCallback(advertisingIdClient2.limitCallback);
                  // The boolean result of await is not checked, so info is returned whether or not
                  // both callbacks arrived.
                  advertisingIdClient2.latch.await(3000, TimeUnit.MICROSECONDS);
               } catch (Exception ignored) {
               } finally {
                  // Unbinding in finally also covers an interrupted take or a failed remote call.
                  mContext.unbindService(serviceConnection);
               }
            }
         }
      } catch (Throwable e) {
         new StringBuilder(StringHelper.getString("")).append(e);
      }
      return advertisingIdClient2.info;
   }

   /**
    * Returns a non-empty settings value when one exists. Otherwise it returns the service result,
    * which is null when no id was delivered, or empty when the service could not be used.
    */
   public String getOAID() {
      String localOaid = "";

      try {
         String nx = Settings.Global.getString(mContext.getContentResolver(), StringHelper.getString(""));
         // TextUtils.isEmpty treats null and empty alike, so either one triggers the Secure
         // lookup.
         if (TextUtils.isEmpty(nx)) {
            nx = Settings.Secure.getString(mContext.getContentResolver(), StringHelper.getString(""));
         }
         localOaid = nx;
         new StringBuilder(StringHelper.getString("")).append(nx);

      } catch (Throwable ignore) {
         // do blank
      }

      if (localOaid != null && !localOaid.isEmpty()) {
         return localOaid;
      }
      // settings 中取不到时，通过绑定服务再获取一次
      AdvertisingIdClient2.Info info = queryAdvertisingId();
      if (info != null) {
         return info.id;
      }
      return "";
   }

}
