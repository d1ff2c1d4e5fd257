/*
 * String helpers for URLs. toUrl parses a string into java.net.URL, and parseQueryParams splits
 * that URL's query into an ordered map. buildUrlWithParams joins a URL, minus its query, with a
 * map of parameters, and stripQuery cuts a string at the first separator. Only two specific
 * parameter keys are URL-encoded or decoded; every other key and value passes through unchanged.
 * parseQueryParams also treats one marker in the query specially, taking everything after it as a
 * single value.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.text.TextUtils;

import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.utils.LogUtils;

public class UrlUtils {
    /**
     * Returns null for null or empty input, or for input without the marker. Otherwise it keeps
     * the input from the first occurrence of the marker onward, adds a fixed prefix, and parses
     * the result, so anything before the marker is discarded. A malformed result is logged and
     * gives null.
     */
    public static URL toUrl(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        if (!url.contains(StringHelper.getString(""))) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder(StringHelper.getString(""));
            int indexOf = url.indexOf(StringHelper.getString(""));
            sb.append(url.substring(indexOf));
            return new URL(sb.toString());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * Empty input or no parameters gives the empty string, not the url. Any existing query is
     * removed by stripQuery and replaced by the pairs, in the map's iteration order.
     */
    public static String buildUrlWithParams(String url, Map<String, String> params) {
        if (TextUtils.isEmpty(url) || params == null || params.size() <= 0) {
            return "";
        }
        String base = stripQuery(url);
        StringBuilder sb = new StringBuilder(base);
        sb.append(StringHelper.getString(""));
        // If encoding throws partway through, the catch returns the text built up to that point.
        try {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> next = it.next();
                // Only the two special keys are URL-encoded; the separator is left off after the last pair
                if (it.hasNext()) {
                    if (StringHelper.getString("").equals(next.getKey())
                            || StringHelper.getString("").equals(next.getKey())) {
                        String enKey = URLEncoder.encode(next.getKey(), StringHelper.getString(""));
                        String enValue = URLEncoder.encode(next.getValue(), StringHelper.getString(""));
                        sb.append(enKey).append(StringHelper.getString("")).append(enValue).append(StringHelper.getString(""));
                    } else {
                        sb.append(next.getKey())
                                .append(StringHelper.getString(""))
                                .append(next.getValue())
                                .append(StringHelper.getString(""));
                    }
                } else {
                    if (StringHelper.getString("").equals(next.getKey())
                            || StringHelper.getString("").equals(next.getKey())) {
                        String enKey = URLEncoder.encode(next.getKey(), StringHelper.getString(""));
                        String enValue = URLEncoder.encode(next.getValue(), StringHelper.getString(""));
                        sb.append(enKey).append(StringHelper.getString("")).append(enValue);
                    } else {
                        sb.append(next.getKey())
                                .append(StringHelper.getString(""))
                                .append(next.getValue());
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return sb.toString();
    }

    /**
     * The LinkedHashMap keeps pairs in query order. Later pairs overwrite earlier ones with the
     * same key. If toUrl fails or the URL has no query, the map comes back empty.
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        URL u = UrlUtils.toUrl(url);
        if (u == null) {
            return params;
        }
        try {
            String query = u.getQuery();
            if (query == null) {
                return params;
            }

            // Everything from 4 characters past the start of the marker is decoded as one value,
            // and the query is then cut just before the marker. The rest is split into pairs
            // below.
            if (query.contains(StringHelper.getString(""))) {
                int endif = query.indexOf(StringHelper.getString(""));
                String endIf = query.substring(endif + 4);
                params.put(StringHelper.getString(""), URLDecoder.decode(endIf, StringHelper.getString("")));
                query = query.substring(0, endif);
            }
            if (query.length() > 0) {
                String[] pairs = query.split(StringHelper.getString(""));
                for (String pair : pairs) {
                    int idx = pair.indexOf(StringHelper.getString(""));
                    // A pair whose separator is absent, is its first character, or is its last
                    // character is dropped. Example: in a 5-character pair with the separator at
                    // index 4, 4 is not less than 4, so the pair is skipped.
                    if (idx > 0 && idx < pair.length() - 1) {
                        String key = pair.substring(0, idx);
                        String value = pair.substring(idx + 1);
                        if (StringHelper.getString("").equals(key)
                                || StringHelper.getString("").equals(key)) {
                            String deKey = URLDecoder.decode(pair.substring(0, idx), StringHelper.getString(""));
                            String deValue = URLDecoder.decode(pair.substring(idx + 1), StringHelper.getString(""));
                            params.put(deKey, deValue);
                        } else {
                            params.put(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return params;
    }

    /**
     * The url must not be null, since contains is called on it. A url without the separator is
     * returned unchanged.
     */
    public static String stripQuery(String url) {
        if (url.contains(StringHelper.getString(""))) {
            int idx = url.indexOf(StringHelper.getString(""));
            return url.substring(0, idx);
        }
        return url;
    }
}
