/*
 * Fetches an identifier from a bound service whose lookup takes the caller's package name and a
 * hex digest of its signing certificate. getOAID binds by explicit component and action, and waits
 * on a one-slot queue for the binder from the connection callback. It then computes the signature
 * hash, calls ISerialIdService's proxy and unbinds. Failures before the remote call give the empty
 * default, while a failed remote call gives null.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.aidl.ISerialIdService;
import com.kwad.sdk.utils.PackageUtils;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

import app.download.core.StringHelper;

public final class SignedServiceOaidFetcher {
   public final LinkedBlockingQueue<IBinder> oaidQueue = new LinkedBlockingQueue<>(1);
   public ServiceConnection connection = new ServiceConnection() {
      @Override
      public final void onServiceConnected(ComponentName name, IBinder binder) {
         try {
            SignedServiceOaidFetcher.getOaidQueue(SignedServiceOaidFetcher.this).put(binder);
         } catch (InterruptedException e) {
         }
      }

      @Override
      public final void onServiceDisconnected(ComponentName name) {
      }
   };
   public Context mContext;

   public SignedServiceOaidFetcher(Context context) {
      this.mContext = context;
   }

   /**
    * Hashes only the first signature, using the digest algorithm named through StringHelper.
    * Returns null when the package info, the signatures or the digest is unavailable, and that
    * null is then sent to the service as the hash.
    */
   private String getSignatureHash() {
      String hash = null;
      try {
         // 64 requests the package signatures
         PackageInfo packageInfo = PackageUtils.getPackageInfo(this.mContext, this.mContext.getPackageName(), PackageManager.GET_SIGNATURES);
         if (packageInfo == null) {
            return null;
         }
         Signature[] signatures = packageInfo.signatures;
         if (signatures != null && signatures.length > 0) {
            byte[] signatureBytes = signatures[0].toByteArray();
            byte[] digest = MessageDigest.getInstance(StringHelper.getString("")).digest(signatureBytes);
            StringBuilder builder = new StringBuilder();
            // Example: byte -1 masks to 255, ORed with 256 gives 511, which is hex 1ff, and
            // substring(1, 3) yields ff. Byte 10 gives 266, hex 10a, then 0a, so the leading zero
            // is kept.
            for (byte b : digest) {
               // Two lowercase hex digits per byte
               builder.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
            }
            hash = builder.toString();
         }
      } catch (Exception e) {
      }
      return hash;
   }

   public static LinkedBlockingQueue getOaidQueue(SignedServiceOaidFetcher fetcher) {
      return fetcher.oaidQueue;
   }

   public final String getOAID() {
      String oaid = "";
      try {
         Intent intent = new Intent();
         intent.setComponent(new ComponentName(StringHelper.getString(""), StringHelper.getString("")));
         intent.setAction(StringHelper.getString(""));
         // 1 is Context.BIND_AUTO_CREATE
         boolean bound = this.mContext.bindService(intent, this.connection, 1);
         new StringBuilder(StringHelper.getString("")).append(bound);
         if (bound) {
            try {
               // Blocks with no timeout for the binder from onServiceConnected, so getOAID must be
               // called off the main thread where that callback is delivered.
               IBinder binder = this.oaidQueue.take();
               // The signature hash is recomputed on each call, after the binder arrives. A null
               // hash is passed through to the service unchanged.
               oaid = new ISerialIdService.SerialIdServiceProxy(binder)
                     .getSerID(this.mContext.getPackageName(), this.getSignatureHash(), StringHelper.getString(""));
               new StringBuilder(StringHelper.getString("")).append(oaid);
            } catch (Exception e) {
            } finally {
               // Unbinds whether the remote call succeeded or threw.
               this.mContext.unbindService(this.connection);
            }
         }
      } catch (Exception e) {
      }
      return oaid;
   }
}
