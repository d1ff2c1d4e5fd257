/*
 * Carries the data of one ad click (landing URL, tracking id, an extras JSONObject and the AdModel
 * material) and converts it to and from a JSONObject. fromJson reads each field under a key from
 * StringHelper and parses the nested material with AdJsonParser. It then fills a fresh instance
 * through the chained setters, each of which returns this. toJson writes the landing URL and
 * tracking id, and writes extras and material only when they are non-null, with material
 * serialized through AdModel.toJson. Exceptions are swallowed in both directions, so a partly
 * filled result comes back instead of an error.
 */
package com.bytedance.sdk.openadsdk.core.mk.ipc.event;

import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdClickInfo
{
    public String landingUrl;
    public String trackingId;
    public JSONObject extras;
    public AdModel material;

    public static AdClickInfo create() {
        return new AdClickInfo();
    }

    /**
     * Returns null only for a null argument; any other input yields an instance whose missing or
     * unreadable fields are null.
     */
    public static AdClickInfo fromJson(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        JSONObject extrasJson = null;
        String landingUrl = null;
        String trackingId = null;
        AdModel parsedModel = null;
        // Fields parsed before a failure are kept, the rest stay null
        try {
            // The null fallback keeps an absent key as null rather than an empty string, so a URL
            // that toJson left out comes back as null.
            landingUrl = jsonObject.optString(StringHelper.getString(""), null);
            trackingId = jsonObject.optString(StringHelper.getString(""), null);
            extrasJson = jsonObject.optJSONObject(StringHelper.getString(""));
            JSONObject materialJson = jsonObject.optJSONObject(StringHelper.getString(""));
            // materialJson is null when its key is absent, and that null is passed to AdJsonParser
            // as is.
            parsedModel = AdJsonParser.parse(materialJson);
        }catch(final Exception ex) {}
        final AdClickInfo adClickInfo = create();
        return adClickInfo.setLandingUrl(landingUrl).setTrackingId(trackingId).setExtras(extrasJson).setMaterial(parsedModel);
    }

    /**
     * Each setter returns this, so fromJson and AdEventDispatcher.sendClickEvent can build an
     * instance in one chained expression.
     */
    public AdClickInfo setMaterial(final AdModel material) {
        this.material = material;
        return this;
    }

    public AdClickInfo setLandingUrl(final String landingUrl) {
        this.landingUrl = landingUrl;
        return this;
    }

    public AdClickInfo setTrackingId(final String trackingId) {
        this.trackingId = trackingId;
        return this;
    }

    public AdClickInfo setExtras(final JSONObject extras) {
        this.extras = extras;
        return this;
    }

    public JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put with a null value removes the key instead of storing null, so a null
            // landing URL or tracking id is simply absent from the output.
            jsonObject.put(StringHelper.getString(""), this.landingUrl);
            jsonObject.put(StringHelper.getString(""), this.trackingId);
            if (this.extras != null) {
                jsonObject.put(StringHelper.getString(""), this.extras);
            }
            if (this.material != null) {
                jsonObject.put(StringHelper.getString(""), this.material.toJson());
            }
        }
        catch (Exception ex) {}
        return jsonObject;
    }
}
