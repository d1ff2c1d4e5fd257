/*
 * Defines a Binder interface with one call that passes a slice and a callback to another process.
 * asInterface returns null for a null binder, returns the local implementation when the binder has
 * one, and otherwise wraps the binder in a proxy. The proxy fills the shared DESCRIPTOR from
 * config the first time one is built, then writes the call into a Parcel and sends it as
 * transaction code 1.
 */
package app.download.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import org.json.JSONObject;

public interface IDownloadService extends IInterface {
   void submitCallback(SliceInfo sliceInfo, ServiceInterface callback) throws RemoteException;

   abstract class DownloadServiceStub extends Binder implements IDownloadService {
      public static String DESCRIPTOR = "";

      public DownloadServiceStub() {
      }

      public static IDownloadService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return localInterface != null && localInterface instanceof IDownloadService ? (IDownloadService)localInterface : new IDownloadService.DownloadServiceStub.DownloadServiceProxy(binder);
         }
      }

      public static class DownloadServiceProxy implements IDownloadService {
         public IBinder remote;

         public DownloadServiceProxy(IBinder remote) {
            // DESCRIPTOR is filled only while it is still empty, so later proxies reuse the value
            // set by the first one.
            if (TextUtils.isEmpty(DESCRIPTOR)) {
               JSONObject config = AppContext.getConfigJson();
               String key = config.optString(StringHelper.getString(""));
               DESCRIPTOR = PackageUtils2.decodeXorBase64(config.optString(StringHelper.getString("")), key);
            }

            this.remote = remote;
         }

         @Override
         public void submitCallback(SliceInfo sliceInfo, ServiceInterface callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               // A leading int of 1 or 0 tells the receiver whether a SliceInfo follows, so a null
               // slice can be sent.
               if (sliceInfo != null) {
                  data.writeInt(1);
                  sliceInfo.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // A null callback is written as a null binder.
               IBinder b = null;
               if (callback != null) {
                  b = callback.asBinder();
               }

               data.writeStrongBinder(b);
               // Flags 0 make the call synchronous; readException then rethrows any exception the
               // remote side reported.
               this.remote.transact(1, data, reply, 0);
               reply.readException();
            } finally {
               // Both parcels are recycled in finally, so they go back to the pool even when the
               // call throws.
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }
      }
   }
}
