/*
 * Binds to a service named by explicit package and class, and waits on a one-slot queue for the
 * binder the connection callback delivers. It then reads one string through IIdInfoService's proxy
 * and unbinds. Unlike the package-service variant, it sets no action or extra. The result is empty
 * when binding fails or anything throws, and null if the proxy call itself fails.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.IIdInfoService;

import java.util.concurrent.LinkedBlockingQueue;

import app.download.core.StringHelper;

public final class ServiceOaidFetcher {
   /**
    * Bridges the asynchronous connection callback to the synchronous getOAID, holding at most one
    * binder.
    */
   public final LinkedBlockingQueue<IBinder> oaidQueue = new LinkedBlockingQueue<>(1);
   public ServiceConnection connection = new ServiceConnection() {
      @Override
      public final void onServiceConnected(ComponentName name, IBinder binder) {
         try {
            ServiceOaidFetcher.getOaidQueue(ServiceOaidFetcher.this).put(binder);
         } catch (Exception e) {
         }
      }

      @Override
      public final void onServiceDisconnected(ComponentName name) {
      }
   };
   public Context mContext;

   public ServiceOaidFetcher(Context context) {
      this.mContext = context;
   }

   public static LinkedBlockingQueue getOaidQueue(ServiceOaidFetcher fetcher) {
      return fetcher.oaidQueue;
   }

   public final String getOAID() {
      String oaid = "";
      try {
         Intent intent = new Intent();
         intent.setClassName(StringHelper.getString(""), StringHelper.getString(""));
         // 1 is Context.BIND_AUTO_CREATE
         if (this.mContext.bindService(intent, this.connection, 1)) {
            try {
               // Blocks without a timeout until onServiceConnected delivers the binder. That
               // callback arrives on the main thread, so this method must not run there.
               IBinder binder = this.oaidQueue.take();
               oaid = new IIdInfoService.IdInfoServiceProxy(binder).getID();
               new StringBuilder(StringHelper.getString("")).append(oaid);
            } catch (Exception e) {
            } finally {
               // Reached only after a successful bind, so each bindService is paired with exactly
               // one unbindService.
               this.mContext.unbindService(this.connection);
            }
         }
      } catch (Exception e) {
      }
      return oaid;
   }
}
