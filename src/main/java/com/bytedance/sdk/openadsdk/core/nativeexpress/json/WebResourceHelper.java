/*
 * Answers WebView resource requests for an ad from local data before falling back to a
 * caller-supplied ResourceResolver. resolveResource classifies the url with ResourceTypes. Image
 * urls and urls matching one of the AdModel's resources are streamed through loadResponse, which
 * wraps an ImageLoader2 stream in a WebResourceResponse. Any other url is passed on to the
 * resolver.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import app.download.core.StringHelper;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.image.ResourceTypes;
import com.bytedance.sdk.component.adexpress.web.intercept.ResourceResult;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdAttribute;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.network.ImageLoader2;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;


public final class WebResourceHelper {

    public interface ResourceResolver {
        boolean isEnabled();

        ResourceResult resolve(String url, ResourceTypes.ResourceType action, String thread);
    }

    /**
     * Returns null for an empty url. The resource match is searched only for non-image urls, and
     * only when the resolver exists, reports enabled and adModel is non-null. The image branch
     * runs whatever the resolver state. The final fallback checks only for null, so a resolver
     * reporting disabled is still asked.
     */
    public static ResourceResult resolveResource(WebView view, AdModel adModel, String url, ResourceResolver cache) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ResourceTypes.ResourceType operator = ResourceTypes.fromUrl(url);
        boolean cacheAvailable = cache != null && cache.isEnabled();

        AdAttribute matchedAttr = null;
        if (operator != ResourceTypes.ResourceType.IMAGE && cacheAvailable && adModel != null) {
            for (AdAttribute attr : adModel.getResources()) {
                if (TextUtils.isEmpty(attr.getUrl()) || TextUtils.isEmpty(url)) { continue; }
                String attrUrl = attr.getUrl();
                // Both urls drop the same leading prefix, replacing its first occurrence, before
                // the exact comparison, so urls differing only in that prefix still match.
                if (attrUrl.startsWith(StringHelper.getString(""))) {
                    attrUrl = attrUrl.replaceFirst(StringHelper.getString(""), StringHelper.getString(""));
                }
                String testUrl = url;
                if (testUrl.startsWith(StringHelper.getString(""))) {
                    testUrl = testUrl.replaceFirst(StringHelper.getString(""), StringHelper.getString(""));
                }
                if (testUrl.equals(attrUrl)) {
                    matchedAttr = attr;
                    break;
                }
            }
        }

        if (operator == ResourceTypes.ResourceType.IMAGE) {
            ResourceResult cacheResult = new ResourceResult();
            cacheResult.setType(5);
            // The image stream is looked up with a value AdJsonBuilder derives from adModel and
            // url; a missing stream still yields a result, whose response is then null.
            String imgValue = AdJsonBuilder.getAttrValue(adModel, url);
            WebResourceResponse resp = loadResponse(url, imgValue);
            cacheResult.setResponse(resp);
            return cacheResult;
        }

        if (matchedAttr != null) {
            ResourceResult cacheResult = new ResourceResult();
            WebResourceResponse resp = loadResponse(url, matchedAttr.getId());
            cacheResult.setResponse(resp);
            cacheResult.setType(5);
            return cacheResult;
        }

        if (cache == null) {
            return null;
        }
        return cache.resolve(url, operator, "");
    }

    /**
     * Returns null for an empty url, when ImageLoader2 yields no stream, or when anything throws,
     * in which case the throwable is logged. The response carries the image mime type even for
     * matched non-image resources. An existing header map is reused, or a new one is created,
     * before one header is added.
     */
    public static WebResourceResponse loadResponse(String url, String imgID) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        WebResourceResponse result = null;
        try {
            InputStream is = ImageLoader2.openStream(url, imgID);
            if (is != null) {
                result = new WebResourceResponse(ResourceTypes.ResourceType.IMAGE.getType(), StringHelper.getString(""), is);
                Map<String, String> headers = result.getResponseHeaders();
                if (headers == null) {
                    headers = new HashMap<>();
                }
                headers.put(StringHelper.getString(""), StringHelper.getString(""));
                result.setResponseHeaders(headers);
            }
        } catch (Throwable t) {
            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), t);
        }
        return result;
    }

}
