/*
 * Sends listener registration and removal requests to a remote binder. Each call writes the
 * interface token and the listener's binder, then transacts with code 2 to register or code 3 to
 * unregister. The remote side can later call back through the listener stub. Failures are
 * swallowed, so callers get no sign that a request did not reach the service.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.download.core.StringHelper;

public interface IOaidCallback extends IInterface {
   public static final class OaidCallbackStub extends Binder implements IOaidCallback {
      public IBinder binder;

      public OaidCallbackStub(IBinder binder) {
         this.binder = binder;
      }

      public final void registerCallback(IOaidListener listener) {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken(StringHelper.getString(""));
            // A null listener is written as a null binder. A non-null listener must be an
            // OaidListenerStub, because it is cast before it is written.
            data.writeStrongBinder(listener != null ? (IOaidListener.OaidListenerStub) listener : null);
            this.binder.transact(2, data, reply, 0);
            new StringBuilder(StringHelper.getString("")).append(this.binder);
            reply.readException();
         } catch (Throwable e) {
         }
         // Recycling sits after the try rather than in finally. This still runs on every path,
         // because the catch takes any Throwable, so the try never exits abruptly.
         data.recycle();
         reply.recycle();
      }

      @Override
      public final IBinder asBinder() {
         return this.binder;
      }

      public final void unregisterCallback(IOaidListener listener) {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         try {
            data.writeInterfaceToken(StringHelper.getString(""));
            data.writeStrongBinder(listener != null ? (IOaidListener.OaidListenerStub) listener : null);
            this.binder.transact(3, data, reply, 0);
            reply.readException();
         } catch (Throwable e) {
         }
         reply.recycle();
         data.recycle();
      }
   }

   void registerCallback(IOaidListener listener);
   void unregisterCallback(IOaidListener listener);
}
