/*
 * Receives calls from another process as a Binder stub. Its constructor attaches itself under a
 * descriptor. onTransact checks that token, decodes the parcel for code 1 or code 2, and calls the
 * matching abstract a overload. Subclasses supply both overloads.
 */
package com.bytedance.ads.convert.flat.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.download.core.StringHelper;

public interface e extends IInterface {
    void a(int intValue, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue);

    void a(int intValue, Bundle bundle);

    public static abstract class a_2 extends Binder implements e {
        @Override
        public IBinder asBinder() {
            return this;
        }

        public a_2() {
            // Registering this object lets callers in the same process get this instance back
            // instead of a proxy.
            attachInterface(this, StringHelper.getString(""));
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle bundle = null;
            String descriptor = StringHelper.getString("");
            if (code != 1) {
                if (code != 2) {
                    // interface descriptor request
                    if (code != 1598968902) {
                        // Codes other than 1, 2 and the descriptor request go to Binder's default
                        // handling.
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(descriptor);
                    return true;
                }
            }
            data.enforceInterface(descriptor);
            if (code != 1) {
                int value = data.readInt();
                // A leading int flags whether a Bundle follows; for example, 0 gives a null
                // bundle.
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }
                a(value, bundle);
            } else {
                // Arguments are read in the order the sender wrote them, with the boolean sent as
                // an int where any non-zero value means true.
                a(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
            }
            // Writes the empty exception header that the caller's readException expects before any
            // result.
            reply.writeNoException();
            return true;
        }
    }
}
