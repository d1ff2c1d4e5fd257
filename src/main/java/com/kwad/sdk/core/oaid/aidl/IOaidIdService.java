/*
 * Proxy that reads a single string from a remote IBinder. Unlike the sibling proxies here, it uses
 * transaction code 3, which must match the method numbering on the serving side. Any failure
 * returns null.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.download.core.StringHelper;

public interface IOaidIdService extends IInterface {
   public static final class OaidIdServiceProxy implements IOaidIdService {
      /**
       * Final, so the proxy stays tied to the binder it was built with.
       */
      public final IBinder binder;

      public OaidIdServiceProxy(IBinder binder) {
         this.binder = binder;
      }

      @Override
      public final IBinder asBinder() {
         return this.binder;
      }

      public final String getID() {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken(StringHelper.getString(""));
            this.binder.transact(3, data, reply, 0);
            reply.readException();
            return reply.readString();
         } catch (Exception e) {
            return null;
         } finally {
            data.recycle();
            reply.recycle();
         }
      }
   }

   String getID();
}
