/*
 * Rewrites a URL by pulling a fixed set of query parameters out, encrypting their joined form and
 * putting the Base64 result back as a query parameter. encryptUrl drives the flow: parseQuery
 * fills an ordered map, moveParam copies selected keys into a list, joinParams serializes raw text
 * for encryption and URL-encoded text for output, and buildUri reassembles the address. The static
 * config and disabled fields control every step, and any failure returns the input URL unchanged.
 */
package com.bytedance.d.b.d.url;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.util.TTEncryptUtils;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class UrlUtils {
    /**
     * While null, encryptUrl returns its input untouched; moveParam reads it without a null check,
     * so it must be set before moveParam is called directly.
     */
    public static Flags config;
    public static boolean disabled = false;
    public static Uri buildUri(
            final String scheme,
            final String host,
            final int port,
            final String path,
            final String queryParams,
            final String fragment) {
        // The scheme and authority are written only when host is non-null, so a scheme without a
        // host is dropped; Uri.getPort returns -1 when no port is given, which the port > 0 check
        // skips.
        final StringBuilder sb = new StringBuilder();
        if (host != null) {
            if (scheme != null) {
                UiStringHelper.appendDecodedTwoStrings(sb, scheme, "");
            }
            sb.append(host);
            if (port > 0) {
                sb.append(':').append(port);
            }
        }
        // A null path still produces a single slash, so the result always has a path part.
        if (path == null || !path.startsWith(StringHelper.getString(""))) {
            sb.append('/');
        }

        if (path != null) {
            sb.append(path);
        }

        if (queryParams != null) {
            sb.append('?').append(queryParams);
        }

        if (fragment != null) {
            sb.append('#').append(fragment);
        }

        return Uri.parse(sb.toString());
    }

    public static String encode(String url, String charset) {
        // A null charset falls back to a default name, and an unsupported name is rethrown
        // unchecked as IllegalArgumentException.
        try {
            return URLEncoder.encode(url, charset == null ? StringHelper.getString("") : charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Moves selected query parameters into an encrypted value and rebuilds the URL.
    @SuppressWarnings("all")
    public static String encryptUrl(String url, List<Pair<String, String>> signParams) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (config == null) {
            return url;
        }

        if (disabled) {
            return url;
        }

        String encryptString;
        // Insertion order is kept so the parameters that are not moved go back into the URL in
        // their original order.
        final LinkedHashMap<String, List<String>> originParams = new LinkedHashMap<>();
        try {
            final Uri uri = Uri.parse(url);
            parseQuery(uri, originParams);

            List<Pair<String, List<String>>> encryptParams = new LinkedList<>();
            // Five fixed keys are moved in this order, which sets their order inside the encrypted
            // text; keys missing from the URL are skipped.
            moveParam(originParams, encryptParams, StringHelper.getString(""));
            moveParam(originParams, encryptParams, StringHelper.getString(""));
            moveParam(originParams, encryptParams, StringHelper.getString(""));
            moveParam(originParams, encryptParams, StringHelper.getString(""));
            moveParam(originParams, encryptParams, StringHelper.getString(""));
            String paramsString = joinParams(encryptParams, false, StringHelper.getString(""));
            // If none of the keys is present there is nothing to encrypt.
            if (TextUtils.isEmpty(paramsString)) {
                return url;
            }

            byte[] paramsBytes = paramsString.getBytes();
            byte[] encrypt = TTEncryptUtils.a(paramsBytes, paramsBytes.length);
            if (encrypt == null) {
                return url;
            }

            encryptString = Base64.encodeToString(encrypt, Base64.NO_WRAP);
            List<Pair<String, List<String>>> finalParams = new LinkedList<>();

            // When encryption is off, no encrypted value is added, so the moved parameters appear
            // only if the configuration keeps them in originParams.
            if (config.isEncryptEnabled()) {
                List<String> tmp = new LinkedList<>();
                tmp.add(encryptString);
                finalParams.add(new Pair(StringHelper.getString(""), tmp));
            }

            // signParams is owned by the caller and is changed in place: the URL-encoded encrypted
            // text is appended to it, and a null list skips this step.
            if (config.isSignEnabled() && signParams != null) {
                signParams.add(new Pair(StringHelper.getString(""), encode(encryptString, StringHelper.getString(""))));
            }

            if (!originParams.isEmpty()) {

                for (Map.Entry entry : originParams.entrySet()) {
                    if (entry != null) {
                        finalParams.add(new Pair(entry.getKey(), entry.getValue()));
                    }

                }
            }

            // The scheme, host, port, path and fragment come from the parsed URI, and the query is
            // rebuilt with keys and values URL-encoded, with the encrypted entry first.
            return buildUri(uri.getScheme(), uri.getHost(), uri.getPort(), uri.getPath(), joinParams(finalParams, true, StringHelper.getString("")), uri.getFragment()).toString();
        } catch (Throwable e) {
            LogUtils.d(e);
        }
        return url;

    }

    /**
     * Each value of a key becomes its own key-value entry, and keys with a null or empty list are
     * left out; for example [("a",["1","2"]),("b",[])] gives two entries for a and none for b. A
     * separator is added only between entries, and when flag is set keys and values are
     * URL-encoded, with null values written as empty.
     */
    public static String joinParams(List<Pair<String, List<String>>> map, boolean flag, String charset) {
        final StringBuilder sb = new StringBuilder();
        for (Pair<String, List<String>> entry : map) {
            String key = entry.first;
            if (flag) {
                key = encode(key, charset);
            }

            List<String> values = entry.second;
            if (values != null && values.size() > 0) {
                for (String value : values) {
                    if (flag) {
                        if (value != null) {
                            value = encode(value, charset);
                        } else {
                            value = "";
                        }
                    }

                    if (sb.length() > 0) {
                        sb.append(StringHelper.getString(""));
                    }
                    sb.append(key).append(StringHelper.getString("")).append(value);
                }
            }
        }

        return sb.toString();
    }

    /**
     * A null uri raises IOException and a null map makes the call a no-op. The encoded query is
     * split into items, and each item's key and value are decoded separately; an item without the
     * key-value separator is stored with an empty value. Any decoding failure is logged and
     * rethrown as IOException.
     */
    public static void parseQuery(Uri uri, Map<String, List<String>> uriParamMap) throws IOException {
        if (uri == null) {
            throw new IOException(StringHelper.getString(""));
        }
        if (uriParamMap == null) {
            return;
        }
        try {
            final String uriParamsString = uri.getEncodedQuery();
            if (uriParamsString != null) {
                for (String item : uriParamsString.split(StringHelper.getString(""))) {
                    final int j = item.indexOf(StringHelper.getString(""));
                    if (j >= 0) {
                        String key = URLDecoder.decode(item.substring(0, j), StringHelper.getString(""));
                        // Reusing the existing list makes repeated keys collect all their values
                        // in order of appearance.
                        List<String> values = uriParamMap.get(key);
                        if (values == null) {
                            values = new LinkedList<>();
                        }

                        String value = URLDecoder.decode(item.substring(j + 1), StringHelper.getString(""));
                        values.add(value);
                        uriParamMap.put(key, values);
                    } else {
                        String key = URLDecoder.decode(item, StringHelper.getString(""));
                        List<String> values = uriParamMap.get(key);
                        if (values == null) {
                            values = new LinkedList<>();
                        }
                        values.add("");
                        uriParamMap.put(key, values);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.d(e);
            throw new IOException(StringHelper.getString(""));
        }

    }

    // Copies the parameter into encryptParams and, unless configured to keep it, drops it from originParams.
    public static boolean moveParam(
            Map<String, List<String>> originParams,
            List<Pair<String, List<String>>> encryptParams,
            String param
    ) {
        // This returns false, leaving both collections untouched, when param is empty,
        // encryptParams is null, or the key is absent.
        if (TextUtils.isEmpty(param)) {
            return false;
        }

        if (encryptParams == null) {
            return false;
        }

        if (originParams.containsKey(param)) {
            // The same list object goes into the Pair, so when params are kept both collections
            // refer to one list.
            encryptParams.add(new Pair(param, originParams.get(param)));
            if (!config.isKeepParams()) {
                originParams.remove(param);
            }
            return true;
        }

        return false;
    }

    /**
     * Three switches: whether moved parameters also stay in the URL, whether the encrypted value
     * is added to the URL, and whether it is appended to the caller's signParams.
     */
    public interface Flags {
        boolean isKeepParams();
        boolean isEncryptEnabled();
        boolean isSignEnabled();
    }
}
