/*
 * Defines a Binder interface for asking a remote service for the OAID, VAID and AAID identifiers
 * and whether they are supported. The nested Proxy makes each call over an IBinder. Every Proxy
 * method obtains a request and a reply Parcel and writes the interface token. It then transacts
 * with a fixed code, rethrows any remote exception through readException, reads the result, and
 * recycles both Parcels in finally.
 */
package app.download.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdSupplier2 extends IInterface {
   String getAAID(String packageName) throws RemoteException;

   String getOAID() throws RemoteException;

   String getVAID() throws RemoteException;

   boolean isSupported() throws RemoteException;

   abstract class Stub extends Binder implements IdSupplier2 {
      public static final int NONE;

      static {
         NONE = 0;
      }

      public static class Proxy implements IdSupplier2 {
         /**
          * The service binder that every call is forwarded to; asBinder returns it unchanged.
          */
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public String getAAID(String packageName) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               // The receiving side checks this token before it reads any arguments, so both sides
               // must use the same descriptor.
               data.writeInterfaceToken(StringHelper.getString(""));
               data.writeString(packageName);
               // Uses transaction code 5 with the package name as the only argument. The service
               // must read the token and the string in this same order.
               this.remote.transact(5, data, reply, 0);
               reply.readException();
               return reply.readString();
            } finally {
               // Recycling in finally returns both Parcels to the pool even when transact or
               // readException throws.
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public String getOAID() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(StringHelper.getString(""));
               this.remote.transact(3, data, reply, 0);
               reply.readException();
               return reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public String getVAID() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(StringHelper.getString(""));
               this.remote.transact(4, data, reply, 0);
               reply.readException();
               return reply.readString();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public boolean isSupported() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(StringHelper.getString(""));
               this.remote.transact(1, data, reply, 0);
               reply.readException();
               // The service writes the flag as an int. Any nonzero value reads as true and 0
               // reads as false.
               return reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
