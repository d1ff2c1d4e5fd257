/*
 * Asks a content provider for an identifier by invoking a provider call method through a
 * ContentProviderClient and reading the returned Bundle. The identifier is read only on a zero
 * status. On any other status, or on any exception, the empty default is returned.
 */
package com.kwad.sdk.core.oaid.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.download.core.StringHelper;

public final class ProviderClientOaidFetcher {
   public Context mContext;

   public ProviderClientOaidFetcher(Context context) {
      this.mContext = context;
   }

   public final String getOAID() {
      String oaid = "";
      try {
         Uri uri = Uri.parse(StringHelper.getString(""));
         // acquireContentProviderClient returns null when no provider matches the URI. The next
         // call then throws, and the catch returns the default.
         ContentProviderClient client = this.mContext.getContentResolver().acquireContentProviderClient(uri);
         Bundle bundle = client.call(StringHelper.getString(""), null, null);
         client.close();
         if (bundle != null) {
            // The id is only taken when the provider reports a zero status code
            if (bundle.getInt(StringHelper.getString(""), -1) == 0) {
               oaid = bundle.getString(StringHelper.getString(""));
            }
            String message = bundle.getString(StringHelper.getString(""));
            new StringBuilder(StringHelper.getString("")).append(oaid).append(StringHelper.getString("")).append(message);
         }
      } catch (Exception e) {
      }
      return oaid;
   }
}
