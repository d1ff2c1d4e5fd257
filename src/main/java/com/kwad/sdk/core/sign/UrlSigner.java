/*
 * Produces a request signature. buildSignSource joins the URL path, the query with its parts
 * sorted and the body content. signWithDfp passes that text to KWEGIDDFP.doSign, and addSignature
 * stores the result in the given map. A missing context, empty input, null result or thrown error
 * gives an empty signature instead of an exception.
 */
package com.kwad.sdk.core.sign;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.velbeno.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import app.download.core.StringHelper;

public final class UrlSigner {
    // Joins the URL path, its sorted query and the content into the text to be signed.
    public static String buildSignSource(String url, String content) {
        Uri uri = Uri.parse(url);
        // Sorting the query parts makes the signed text the same whatever order the parameters
        // were given in.
        return uri.getPath() + StringHelper.getString("") + sortQuery(uri.getQuery()) + StringHelper.getString("") + content;
    }

    public static void addSignature(String url, Map<String, String> map, String content) {
        // The entry is written even when signing yields an empty string, so the key is always
        // present in the map.
        map.put(StringHelper.getString(""), signWithDfp(buildSignSource(url, content)));
    }

    public static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    public static String signWithDfp(String source) {
        Context context = ServiceProvider.get(AppContextService.class).getContext();
        String empty = "";
        if (context == null || TextUtils.isEmpty(source)) {
            return empty;
        }
        try {
            String doSign = KWEGIDDFP.doSign(context, source);
            return doSign == null ? empty : doSign;
        } catch (Throwable e) {
            // Catching Throwable means even Errors from the signer are reported and swallowed
            // instead of reaching the caller.
            ServiceProvider.reportSdkCaughtException(e);
            return empty;
        }
    }

    public static String sortQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            // A null query becomes an empty string and an empty one stays empty, so the query part
            // of the source is never the text "null".
            return emptyIfNull(query);
        }
        String[] parts = query.split(StringHelper.getString(""));
        // Plain lexicographic String order: parts ["b=2", "a=1"] become ["a=1", "b=2"] before they
        // are joined again.
        Arrays.sort(parts);
        return TextUtils.join(StringHelper.getString(""), parts);
    }
}
