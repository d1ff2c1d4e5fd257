/*
 * Follows HTTP redirects for a download connection until a response code that is not a redirect
 * comes back, then returns that final connection. Each hop frees the old connection and opens a
 * new one to the redirect target, copying every header value from the caller's map. Redirect
 * targets are collected in order and handed back through originUrls when it is not null.
 */
package com.kwad.framework.filedownloader.a;

import com.kwad.framework.filedownloader.f.f;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class d {
    /**
     * @param originUrls the collected redirect urls, can be null.
     * @return final connection can use.
     */
    public static b a(Map<String, List<String>> headers,
                                                   b connection, List<String> originUrls) throws IOException,
        IllegalAccessException {
        int responseCode = connection.getResponseCode();
        // The target is read before the loop, so a first response that is not a redirect returns
        // the original connection untouched.
        String location = connection.bb(StringHelper.getString(""));

        int redirectCount = 0;
        List<String> redirectList = new ArrayList<>();
        while (bi(responseCode)) {
            // A redirect code with no target cannot be followed, so it fails with the code and the
            // details from xe.
            if (location == null) {
                throw new IllegalAccessException(f
                    .c(StringHelper.getString(""),
                        responseCode, connection.xe()));
            }

            if (com.kwad.framework.filedownloader.f.d.amS) {
                com.kwad.framework.filedownloader.f.d.c(d.class,
                    StringHelper.getString(""), location,
                    responseCode, redirectList);
            }

            // xf is called on the old connection before it is replaced, because the variable is
            // about to point to the new one.
            connection.xf();
            connection = a(headers, location);
            redirectList.add(location);
            connection.execute();

            responseCode = connection.getResponseCode();
            location = connection.bb(StringHelper.getString(""));

            // The count is checked after each hop, so the tenth redirect throws even if its
            // response is a 200; nine redirects and then a final answer succeed.
            redirectCount++;
            final int maxRedirectTimes = 10;
            if (redirectCount >= maxRedirectTimes) {
                throw new IllegalAccessException(
                    f.c(StringHelper.getString(
                        ""),
                        redirectList));
            }
        }

        // Targets are copied only after the loop ends normally, so a thrown exception leaves
        // originUrls unchanged.
        if (originUrls != null) {
            originUrls.addAll(redirectList);
        }

        return connection;
    }

    public static b a(Map<String, List<String>> headers, String location) throws IOException {
        // Every value in a header's list is added separately, so repeated headers keep all their
        // values; keys whose list is null are skipped.
        final b connection = com.kwad.framework.filedownloader.download.b.xp().bf(location);
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            final String key = entry.getKey();
            final List<String> value = entry.getValue();
            if (value != null) {
                for (String v : value) {
                    connection.addHeader(key, v);
                }
            }
        }

        return connection;
    }

    /**
     * True for 300, 301, 302, 303, 307 and 308; any other code, such as 304 or 200, ends the
     * redirect loop.
     */
    public static boolean bi(int responseCode) {
        return responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
            responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
            responseCode == HttpURLConnection.HTTP_SEE_OTHER ||
            responseCode == HttpURLConnection.HTTP_MULT_CHOICE ||
            responseCode == 307 /* TemporaryRedirect */ ||
            responseCode == 308 /* PermanentRedirect */;
    }
}
