// Stand-in for the ad SDK's media type of a web resource ("type/subtype", parameters after ';' dropped).
package com.bytedance.sdk.component.net.http;

import com.bytedance.sdk.component.http.client.MediaType2;

public class WebResourceMeta extends MediaType2 {
    private final String type;
    private final String subtype;

    private WebResourceMeta(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    public static WebResourceMeta parse(String mediaType) {
        if (mediaType == null) {
            return null;
        }
        String value = mediaType;
        int semicolon = value.indexOf(';');
        if (semicolon >= 0) {
            value = value.substring(0, semicolon);
        }
        int slash = value.indexOf('/');
        if (slash <= 0 || slash == value.length() - 1) {
            return null;
        }
        return new WebResourceMeta(value.substring(0, slash).trim(), value.substring(slash + 1).trim());
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
