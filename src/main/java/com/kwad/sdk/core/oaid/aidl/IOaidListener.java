/*
 * Local binder object that a remote service calls into. The stub registers itself under its
 * descriptor and decodes incoming transactions. Code 2 delivers a result code and an optional
 * Bundle to the abstract onResult. Code 1 is accepted without effect, and the descriptor query
 * answers with the descriptor string. Subclasses supply onResult.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.download.core.StringHelper;

public interface IOaidListener extends IInterface {
   public abstract static class OaidListenerStub extends Binder implements IOaidListener {
      public OaidListenerStub() {
         this.attachInterface(this, StringHelper.getString(""));
      }

      public abstract void onResult(int resultCode, Bundle result);

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if (code == 1) {
            // The arguments of this call are read and discarded
            data.enforceInterface(StringHelper.getString(""));
            data.readInt();
            data.readLong();
            data.readInt();
            data.readFloat();
            data.readDouble();
            data.readString();
            reply.writeNoException();
            return true;
         }
         if (code == 2) {
            data.enforceInterface(StringHelper.getString(""));
            // The operands are evaluated left to right, so the first readInt is the result code.
            // The second readInt is a presence flag: nonzero means a Bundle follows, and zero
            // passes null to onResult.
            this.onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;
         }
         // 1598968902 is the interface descriptor transaction
         if (code != 1598968902) {
            // Any other code falls through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
         }
         reply.writeString(StringHelper.getString(""));
         return true;
      }
   }
}
