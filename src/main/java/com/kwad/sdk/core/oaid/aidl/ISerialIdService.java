/*
 * Proxy for a remote lookup that takes three strings and returns one. The arguments are written
 * after the interface token in declaration order, and the serving side must read them in that same
 * order. Any failure returns null.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.download.core.StringHelper;

public interface ISerialIdService extends IInterface {
   String getSerID(String packageName, String signatureHash, String extra);

   public static final class SerialIdServiceProxy implements ISerialIdService {
      public IBinder binder;

      public SerialIdServiceProxy(IBinder binder) {
         this.binder = binder;
      }

      @Override
      public final IBinder asBinder() {
         return this.binder;
      }

      @Override
      public final String getSerID(String packageName, String signatureHash, String extra) {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken(StringHelper.getString(""));
            // Null arguments are allowed: Parcel.writeString encodes null, and the remote side
            // reads it back as null.
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString(extra);
            this.binder.transact(1, data, reply, 0);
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
}
