/*
 * Signs an outgoing request with an HMAC-SHA256 signature and stores the result in a request
 * header. sign first fills the HeaderConfig held in request.parser with the header names and query
 * parameter names to sign. It then adds computed headers for content type, content length and the
 * current date when those names are in the signed set. Next it builds a canonical text of the
 * method, the decoded path, sorted query pairs and sorted header pairs, and signs a scope plus the
 * Base64 of that text with the listener's source key. Because the config is mutated, a later call
 * reuses the name sets that the first call filled.
 */
package app.download.core;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestSigner implements Signer {
    /**
     * Header name that is removed and then re-added with a null value when the listener is an
     * ExtendedListener.
     */
    public static final String headerName = StringHelper.getString("");

    @Override
    public void sign(CachedRequest request, Labeled2 requestListener) throws VoiceException {

        // Both the listener and the config are required; either one being null raises a
        // VoiceException wrapping an AudioRecordException.
        if (requestListener == null) {
            throw new VoiceException(
                    new AudioRecordException(StringHelper.getString("")));
        }
        // The cast assumes request.parser holds a HeaderConfig; any other type throws
        // ClassCastException.
        HeaderConfig configuration = (HeaderConfig) request.parser;
        if (configuration == null) {
            throw new VoiceException(
                    new AudioRecordException(StringHelper.getString("")));
        }

        StringBuilder auth = new StringBuilder();
        String service = ((NamedSource) requestListener).getLabel2();
        // The listener's second label becomes the config's baseUrl, which later appears in the
        // scope line.
        configuration.baseUrl = service;


        // Candidate headers: the request's own headers plus the required ones
        LinkedList<String> headers = new LinkedList<>(request.headers.keySet());
        headers.add(StringHelper.getString(""));
        headers.add(StringHelper.getString(""));
        headers.add(StringHelper.getString(""));

        // Determine the set of headers that will be signed
        if (configuration.headerNames.size() < 1) {
            for (String header_name : headers) {
                if (request.headerNames.contains(header_name)) {
                    continue;
                }
                configuration.headerNames.add(header_name);
            }
        }

        // The query parameter names are likewise gathered only once, from the raw query split into
        // pieces. A piece without a separator, or with its separator at index 0, is used whole as
        // the key.
        if (configuration.cookieNames.size() < 1) {
            URL url = request.url;
            Map<String, List<String>> queryParameters = new LinkedHashMap<>();
            if (url.getQuery() != null) {
                for (String value : url.getQuery().split(StringHelper.getString(""))) {
                    int index = value.indexOf(StringHelper.getString(""));
                    String key = index > 0 ? value.substring(0, index) : value;
                    if (!queryParameters.containsKey(key)) {
                        queryParameters.put(key, new LinkedList<String>());
                    }
                    // A key with nothing after the separator gets a null value, and a repeated key
                    // collects all its values in order.
                    String parameterValue = index > 0 && value.length() > index + 1 ? value.substring(index + 1) : null;
                    queryParameters.get(key).add(parameterValue);
                }
            }
            configuration.cookieNames.addAll(queryParameters.keySet());
        }

        if (configuration.headerNames.size() > 0) {
            Set<String> headerNames = configuration.headerNames;
            Set<String> lowerCaseHeaderNames = null;
            // Makes a lower-cased copy so the membership checks below ignore case; null names are
            // dropped.
            if (headerNames != null && headerNames.size() > 0) {
                lowerCaseHeaderNames = new HashSet<>();
                for (String headerName : configuration.headerNames) {
                    if (headerName != null) {
                        lowerCaseHeaderNames.add(headerName.toLowerCase());
                    }
                }
            }


            // The content type header is added only when the body exists and reports a media type.
            if (lowerCaseHeaderNames != null
                    && lowerCaseHeaderNames.contains(StringHelper.getString("").toLowerCase())) {
                // Extract the content type from the request

                RequestBody body = request.body;
                if (body != null) {
                    MediaType contentType = body.contentType();
                    String contentTypeString =
                            contentType != null ? contentType.toString() : null;
                    if (contentTypeString != null) {
                        request.addHeader(StringHelper.getString(""), contentTypeString);
                    }
                }
            }

            if (lowerCaseHeaderNames != null
                    && lowerCaseHeaderNames.contains(StringHelper.getString("").toLowerCase())) {
                // Extract the content len from the request
                RequestBody body = request.body;
                if (body != null) {
                    // A content length of -1 means the length is unknown. Each branch adds its own
                    // header and picks its own key to remove afterwards.
                    long len = -1;
                    String key = null;
                    try {
                        len = body.contentLength();
                    } catch (IOException e) {
                        // An IOException while reading the length is rethrown as a VoiceException.
                        throw new VoiceException(StringHelper.getString(""), e);
                    }
                    if (len != -1) {
                        request.addHeader(StringHelper.getString(""), Long.toString(len));
                        key = StringHelper.getString("");
                    } else {
                        request.addHeader(StringHelper.getString(""), StringHelper.getString(""));
                        key = StringHelper.getString("");
                    }
                    // Removing the key from both the builder and the headers map keeps the two in
                    // step.
                    request.requestBuilder.removeHeader(key);
                    request.headers.remove(key);
                }

            }

            if (lowerCaseHeaderNames != null
                    && lowerCaseHeaderNames.contains(StringHelper.getString("").toLowerCase())) {
                final String key = StringHelper.getString("");
                Date date = new Date();
                // The date header value is the current time, formatted with ServerTimeUtil's
                // format.
                String formatted = ServerTimeUtil.getFormat().format(date);
                request.addHeader(key, formatted);
            }


        }


        // Construct the string to be signed
        StringBuilder stringBuilder = new StringBuilder(request.method.toLowerCase())
                .append("\n");
        stringBuilder.append(SdkHelper.urlDecode(request.url.getPath())).append("\n");

        /*
         * Append the normalized query string parameters.
         */
        {
            URL url = request.url;
            // Query names come from cookieNames, and every name actually emitted is recorded in
            // extraNames for the final header.
            Set<String> parameters = configuration.cookieNames;
            Set<String> signedParameters = configuration.extraNames;

            StringBuilder sb = new StringBuilder();
            List<String> sortedParams = new LinkedList<>();
            for (String s : parameters) sortedParams.add(s.toLowerCase());
            // Names are lower-cased before sorting, so the comparator orders the lower-case text.
            Collections.sort(sortedParams, new StringOrderComparator(configuration));


            Map<String, List<String>> queryParameters = new LinkedHashMap<>();
            if (url.getQuery() != null) {
                for (String value : url.getQuery().split(StringHelper.getString(""))) {
                    int index = value.indexOf(StringHelper.getString(""));
                    // Unlike the earlier pass, keys here are URL-decoded, except for a piece
                    // without a usable separator, which stays raw.
                    String key =
                            index > 0 ? SdkHelper.urlDecode(value.substring(0, index)) : value;
                    if (!queryParameters.containsKey(key)) {
                        queryParameters.put(key, new LinkedList<String>());
                    }
                    String parameterValue =
                            index > 0 && value.length() > index + 1 ? SdkHelper
                                    .urlDecode(value.substring(index + 1)) : null;
                    queryParameters.get(key).add(parameterValue);
                }

            }

            Set<String> set = queryParameters.keySet();
            // Maps each lower-case name back to the query's own spelling; when two keys differ
            // only in case, the later one wins.
            Map<String, String> hash = new HashMap<>();
            for (String string : set) {
                hash.put(string.toLowerCase(), string);
            }

            boolean first = true;
            // Each value becomes key=encodedValue, and the pairs are joined by '&'. An empty or
            // null value leaves just "key=", so sorted names [a, b] with query a=1&b= give
            // "a=1&b=". Names missing from the query are skipped.
            for (final String key : sortedParams) {
                List<String> val = queryParameters.get(hash.get(key));
                if (val == null) {
                    continue;
                }
                for (String param : val) {
                    if (!first) {
                        sb.append('&');
                    }
                    signedParameters.add(key.toLowerCase());
                    sb.append(key.toLowerCase());
                    sb.append('=');
                    if (!TextUtils.isEmpty(param)) {
                        sb.append(SdkHelper.urlEncode(param));
                    }
                    first = false;
                }
            }
            stringBuilder.append(sb.toString()).append("\n");
        }

        /*
         * Add the canonical headers
         */

        {

            // A header map already on the config is preferred; otherwise request.headers is used
            // and stored back on the config.
            Map<String, List<String>> headers1 = configuration.headers;
            if (headers1 == null) {
                headers1 = request.headers;
            }
            configuration.headers = headers1;
            StringBuilder sb = new StringBuilder();
            if (headers1 != null) {
                Set<String> parameters = configuration.headerNames;
                // Header names that are actually emitted are recorded in paramNames.
                Set<String> signedParameters = configuration.paramNames;

                List<String> sortedParams = new LinkedList<>();
                for (String s : parameters) sortedParams.add(s.toLowerCase());
                Collections.sort(sortedParams, new StringOrderComparator(configuration));


                Map<String, String> hash = new HashMap<>();
                Set<String> set = headers1.keySet();
                for (String string : set) {
                    hash.put(string.toLowerCase(), string);
                }

                boolean first = true;
                // Headers are written in the same key=value form joined by '&' as the query, with
                // their values URL-encoded.
                for (final String key : sortedParams) {
                    List<String> val = headers1.get(hash.get(key));
                    if (val == null) {
                        continue;
                    }
                    for (String param : val) {
                        if (!first) {
                            sb.append('&');
                        }
                        signedParameters.add(key.toLowerCase());
                        sb.append(key.toLowerCase());
                        sb.append('=');
                        if (!TextUtils.isEmpty(param)) {
                            sb.append(SdkHelper.urlEncode(param));
                        }
                        first = false;
                    }
                }


            }


            // An empty header block still adds a bare newline.
            stringBuilder.append(sb.toString()).append("\n");
        }

        /*
         * Build the scope
         */

        StringBuilder scope = new StringBuilder().append(StringHelper.getString("")).append("\n")
                .append(configuration.baseUrl).append("\n");


        /*
         * Sign the scope together with the encoded canonical string,
         * then Base64 encode the signature.
         */
        final byte[] bytes = CryptoUtil.toUtf8Bytes(stringBuilder.toString());
        byte[] signature = CryptoUtil.hmacSha256(
                UiStringHelper.appendTwoStringsAndBuild(scope,
                        new String(CryptoUtil.base64Encode(bytes)), "\n"),
                ((NamedSource) requestListener).getSource());
        // A null HMAC result leads to an empty signature string rather than an exception.
        String signatureString = signature != null
                ? new String(CryptoUtil.base64Encode(signature))
                : "";
        final String SIGNATURE_STRING = signatureString;

        // The header value joins the listener label, the service, the second label (the same value
        // as service), the sorted signed header names, the sorted signed query names and the
        // signature. Both name lists are lower-cased.
        auth.append(StringHelper.getString("")).append(StringHelper.getString(""))
                .append(StringHelper.getString("")).append(StringHelper.getString(""))
                .append(StringHelper.getString("")).append(StringHelper.getString(""))
                .append(requestListener.getLabel())
                .append(StringHelper.getString("")).append(StringHelper.getString(""))
                .append(StringHelper.getString("")).append(service)
                .append(StringHelper.getString("")).append(StringHelper.getString(""))
                .append(StringHelper.getString(""))
                .append(((NamedSource) requestListener).getLabel2())
                .append(StringHelper.getString("")).append(StringHelper.getString(""))
                .append(StringHelper.getString(""))
                .append(configuration.joinSorted(configuration.paramNames).toLowerCase())
                .append(StringHelper.getString("")).append(StringHelper.getString(""))
                .append(StringHelper.getString(""))
                .append(configuration.joinSorted(configuration.extraNames).toLowerCase())
                .append(StringHelper.getString("")).append(StringHelper.getString(""))
                .append(StringHelper.getString("")).append(SIGNATURE_STRING);

        // Remove any previous value before setting the signed header
        String key = StringHelper.getString("");
        // Clearing the key from both the builder and the map before addHeader keeps a single copy
        // when sign runs again.
        request.requestBuilder.removeHeader(key);
        request.headers.remove(key);

        request.addHeader(StringHelper.getString(""), auth.toString());
        if (requestListener instanceof ExtendedListener) {
            final ExtendedListener signer = (ExtendedListener) requestListener;
            request.removeHeader(RequestSigner.headerName);
            request.addHeader(RequestSigner.headerName, null);
        }

        // Passes the finished header value, with the request and the listener, to the config's
        // onEvent.
        configuration.onEvent(request, requestListener, auth.toString());
    }

}
