/*
 * Gets an identifier by loading a class by name through ReflectUtils and calling a named method on
 * it, with the context as the argument. A missing class or method, or a non-string result, is
 * caught and yields the empty default.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;

import app.download.core.StringHelper;

public final class ReflectOaidFetcher {
   public Context mContext;

   public ReflectOaidFetcher(Context context) {
      this.mContext = context;
   }

   public final String getOAID() {
      String oaid = "";
      try {
         oaid = (String) ReflectUtils.callMethod(ReflectUtils.loadClass(StringHelper.getString("")),
               StringHelper.getString(""), this.mContext);
         new StringBuilder(StringHelper.getString("")).append(oaid);
      } catch (Exception e) {
      }
      return oaid;
   }
}
