/*
 * Splits a URL into a path and a parameter map and rebuilds it, with normalizeUrl moving one
 * particular parameter to the front. parseUrl splits first on a query separator, then into pairs,
 * then each pair into key and value. buildUrl appends pairs in the LinkedHashMap's iteration
 * order. It picks the first separator by whether the path already contains one.
 */
package com.bytedance.sdk.openadsdk.device;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class UrlUtils {

    /**
     * Never returns null. path stays null for null or blank input, and params stays null when
     * there is no query part. The separators are passed to String.split, so they act as regular
     * expressions.
     */
    public static ParsedUrl parseUrl(String url) {
        ParsedUrl rtn = new ParsedUrl();
        if (url == null) {
            return rtn;
        }
        url = url.trim();
        if (url.equals("")) {
            return rtn;
        }
        String [] sa = url.split(StringHelper.getString("Mzg="));
        rtn.path = sa[0];
        if (sa.length == 1) {
            return rtn;
        }
        // Only sa[1] is used, so text after a second query separator is dropped.
        String [] params = sa[1].split(StringHelper.getString("SQ=="));
        rtn.params = new HashMap<>();
        for (String param: params) {
            String [] pa = param.split(StringHelper.getString("Ug=="));
            // A pair without a value is dropped, and for duplicate keys the last one wins.
            if (pa.length >= 2) {
                rtn.params.put(pa[0], pa[1]);
            }
        }
        return rtn;
    }

    /**
     * A null path gives an empty string. Keys and values are appended unencoded, and a null value
     * is appended as the text "null".
     */
    public static String buildUrl(String path, LinkedHashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (path == null) {
            return sb.toString();
        }
        sb.append(path);
        // If the path already holds either separator, the first pair is joined with the pair
        // separator rather than the leading one.
        boolean firstParamAppended = (path.contains(StringHelper.getString("UA==")) || path.contains(StringHelper.getString("SQ==")));

        if (params != null && params.size() > 0) {
            for (String key: params.keySet()) {
                if (!firstParamAppended) {
                    sb.append(StringHelper.getString("UA=="));
                    firstParamAppended = true;
                } else {
                    sb.append(StringHelper.getString("SQ=="));
                }
                sb.append(key);
                sb.append(StringHelper.getString("Ug=="));
                sb.append(params.get(key));
            }
        }

        return sb.toString();
    }

    /**
     * Apart from the one promoted key, order comes from parseUrl's HashMap, so it need not match
     * the input. Null or blank input gives an empty string, because the path is null.
     */
    public static String normalizeUrl(String url) {
        ParsedUrl pu = UrlUtils.parseUrl(url);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        if (pu.params != null) {
            if (pu.params.containsKey(StringHelper.getString("GQ=="))) {
                params.put(StringHelper.getString("GQ=="), pu.params.get(StringHelper.getString("GQ==")));
                // Removed so the loop below copies only the remaining pairs after it.
                pu.params.remove(StringHelper.getString("GQ=="));
            }
            for (Map.Entry<String, String> entry : pu.params.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        url = UrlUtils.buildUrl(pu.path, params);
        return url;
    }

    /**
     * Plain holder filled by parseUrl; both fields can be null.
     */
    public static class ParsedUrl {
        public String path;
        public Map<String, String> params;
    }
}
