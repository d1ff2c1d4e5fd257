/*
 * Proxy for a remote service that answers two queries over one IBinder: a string identifier and a
 * tracking flag. Both queries send only the interface token, use transaction code 1 and recycle
 * both parcels in finally. Errors yield null or false instead of propagating.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.download.core.StringHelper;

public interface IIdentifierService extends IInterface {
   public static final class IdentifierServiceProxy implements IIdentifierService {
      public IBinder binder;

      public IdentifierServiceProxy(IBinder binder) {
         this.binder = binder;
      }

      public final String getIdentifier() {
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
            data.recycle();
            reply.recycle();
         }
      }

      public final boolean isTrackingEnabled() {
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         // Stays false if the transaction or the reply read throws, so a failed call reads as
         // disabled.
         boolean enabled = false;
         try {
            data.writeInterfaceToken(StringHelper.getString(""));
            this.binder.transact(1, data, reply, 0);
            reply.readException();
            // The flag becomes true only when the remote replies with 0; any nonzero int leaves it
            // false.
            if (reply.readInt() == 0) {
               enabled = true;
            }
         } catch (Exception e) {
         } finally {
            data.recycle();
            reply.recycle();
         }
         return enabled;
      }

      @Override
      public final IBinder asBinder() {
         return this.binder;
      }
   }

   String getIdentifier();
   boolean isTrackingEnabled();
}
