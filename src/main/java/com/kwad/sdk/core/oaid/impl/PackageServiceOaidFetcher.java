/*
 * Gets an identifier by binding to a remote service and calling it through IOaidService's proxy.
 * getOAID binds with an explicit class and action, passing this app's package name as an extra. It
 * then waits on a one-slot queue until the connection callback hands over the binder, calls the
 * service once and unbinds. A failed bind or any exception leaves the empty default.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.IOaidService;

import java.util.concurrent.LinkedBlockingQueue;

import app.download.core.StringHelper;

public final class PackageServiceOaidFetcher {
   /**
    * Capacity one: the queue holds at most one binder while passing it from the connection
    * callback to the waiting getOAID call.
    */
   public final LinkedBlockingQueue<IBinder> oaidQueue = new LinkedBlockingQueue<>(1);
   public ServiceConnection connection = new ServiceConnection() {
      @Override
      public final void onServiceConnected(ComponentName name, IBinder binder) {
         try {
            // put blocks while the single slot is already occupied.
            PackageServiceOaidFetcher.getOaidQueue(PackageServiceOaidFetcher.this).put(binder);
         } catch (Exception e) {
         }
      }

      @Override
      public final void onServiceDisconnected(ComponentName name) {
      }
   };
   public Context mContext;

   public PackageServiceOaidFetcher(Context context) {
      this.mContext = context;
   }

   public static LinkedBlockingQueue getOaidQueue(PackageServiceOaidFetcher fetcher) {
      return fetcher.oaidQueue;
   }

   public final String getOAID() {
      String oaid = "";
      try {
         Intent intent = new Intent();
         intent.setClassName(StringHelper.getString(""), StringHelper.getString(""));
         intent.setAction(StringHelper.getString(""));
         intent.putExtra(StringHelper.getString(""), this.mContext.getPackageName());
         // 1 is Context.BIND_AUTO_CREATE
         boolean bound = this.mContext.bindService(intent, this.connection, 1);
         new StringBuilder(StringHelper.getString("")).append(bound);
         if (bound) {
            try {
               // take waits with no timeout until onServiceConnected runs. Connection callbacks
               // are delivered on the main thread, so getOAID must be called off it.
               IBinder binder = this.oaidQueue.take();
               oaid = new IOaidService.OaidServiceProxy(binder).getOAID();
               new StringBuilder(StringHelper.getString("")).append(oaid);
            } catch (Exception e) {
            } finally {
               // Unbinding in finally releases the service whether or not the remote call
               // succeeded.
               this.mContext.unbindService(this.connection);
            }
         }
      } catch (Exception e) {
      }
      return oaid;
   }
}
