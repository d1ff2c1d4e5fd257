/*
 * Proxy that reads one string from a remote IBinder with transaction code 1 after writing the
 * interface token. Any exception, whether remote or from the transport, makes the result null.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.download.core.StringHelper;

public interface IOaidService extends IInterface {
   String getOAID();

   public static final class OaidServiceProxy implements IOaidService {
      public IBinder binder;

      public OaidServiceProxy(IBinder binder) {
         this.binder = binder;
      }

      @Override
      public final IBinder asBinder() {
         return this.binder;
      }

      @Override
      public final String getOAID() {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken(StringHelper.getString(""));
            this.binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
         } catch (Exception e) {
            return null;
         } finally {
            // Recycling happens in finally, so both pooled parcels return to the pool even when
            // the call throws or returns early.
            data.recycle();
            reply.recycle();
         }
      }
   }
}
