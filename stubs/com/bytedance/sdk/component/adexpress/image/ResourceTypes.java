// Stand-in for the ad SDK's web resource types: the MIME type a request is answered with, told from the URL's extension.
package com.bytedance.sdk.component.adexpress.image;

import java.util.Locale;

public class ResourceTypes {
    public enum ResourceType {
        HTML("text/html"),
        CSS("text/css"),
        JS("application/javascript"),
        IMAGE("image/*"),
        UNCACHED("");

        private final String type;

        ResourceType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public static ResourceType fromUrl(String url) {
        if (url == null) {
            return ResourceType.UNCACHED;
        }
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".html") || path.endsWith(".htm")) {
            return ResourceType.HTML;
        }
        if (path.endsWith(".css")) {
            return ResourceType.CSS;
        }
        if (path.endsWith(".js")) {
            return ResourceType.JS;
        }
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".gif") || path.endsWith(".webp")) {
            return ResourceType.IMAGE;
        }
        return ResourceType.UNCACHED;
    }
}
