/*
 * Turns a URL's query into a JSONObject: the whole URL is decoded first, so an encoded '?' also
 * counts as the split point, then a regular expression is run over everything after the first '?'.
 */
package com.bytedance.sdk.component.util.url;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class UrlQueryParser {
    public static JSONObject parse(String urlStr) {
        JSONObject ret = new JSONObject();
        try {
            String url = URLDecoder.decode(urlStr, StringHelper.getString(""));
            int idx = url.indexOf('?');
            if (idx == -1) {
                return ret;
            }

            Matcher m = Pattern
                    .compile(StringHelper.getString(""))
                    .matcher(url.substring(idx + 1));
            while (m.find()) {
                // Group 1 becomes the key and group 2 the value; JSONObject.put replaces an
                // existing key, so the later of duplicate keys wins, and any exception returns the
                // pairs gathered so far.
                ret.put(m.group(1), m.group(2));
            }
        } catch (Throwable t) {
            //no-op
        }
        return ret;
    }
}
