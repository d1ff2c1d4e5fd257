/*
 * Models an ad's display metadata, such as title, description, icon, link, tags, two flags and ad
 * type, with optional nested location and size records. Each part converts between objects and
 * JSON. The outer fromJson delegates to the nested fromJson methods, which return null when their
 * object is missing. toJson leaves those nested entries out when they are null, so a round trip
 * keeps absent parts absent. isDeepLink derives a flag from the ad type and clickability.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.utils.LogUtils;

public class AdMeta {

    public String title;

    public boolean enabled;

    public boolean clickable;

    public String desc;

    public String icon;

    public String link;

    public JSONArray tags;

    public SizeInfo size;

    public LocationInfo location;

    public int adType;

    public static class LocationInfo {
        public String city;

        public String address;

        public double longitude;

        public double latitude;

        /**
         * Returns null for a missing object, which is what AdMeta.fromJson passes in when the
         * nested entry is absent.
         */
        public static LocationInfo fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.city = obj.optString(StringHelper.getString(""));
            locationInfo.address = obj.optString(StringHelper.getString(""));
            // optDouble yields NaN for a missing or non-numeric value, so absent coordinates come
            // back as NaN rather than 0.
            locationInfo.longitude = obj.optDouble(StringHelper.getString(""));
            locationInfo.latitude = obj.optDouble(StringHelper.getString(""));
            return locationInfo;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            // A failing put ends the block early, and the object is returned with whatever was
            // written before it.
            try {
                obj.put(StringHelper.getString(""), city);
                obj.put(StringHelper.getString(""), address);
                obj.put(StringHelper.getString(""), longitude);
                obj.put(StringHelper.getString(""), latitude);
            } catch (JSONException ignore) {}
            return obj;
        }
    }

    public static class SizeInfo {
        public int width;
        public int height;

        public static SizeInfo fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            SizeInfo sizeInfo = new SizeInfo();
            // A missing or non-numeric width or height reads as 0.
            sizeInfo.width = obj.optInt(StringHelper.getString(""));
            sizeInfo.height = obj.optInt(StringHelper.getString(""));
            return sizeInfo;
        }

        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringHelper.getString(""), width);
                obj.put(StringHelper.getString(""), height);
            } catch (JSONException ignore) {}
            return obj;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Returns null for null input. Missing strings read as empty, missing flags as false, and a
     * missing tag list as null.
     */
    public static AdMeta fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        AdMeta meta = new AdMeta();
        meta.title = json.optString(StringHelper.getString(""));
        meta.enabled = json.optBoolean(StringHelper.getString(""), false);
        meta.clickable = json.optBoolean(StringHelper.getString(""), false);
        meta.desc = json.optString(StringHelper.getString(""));
        meta.icon = json.optString(StringHelper.getString(""));
        meta.link = json.optString(StringHelper.getString(""));
        meta.tags = json.optJSONArray(StringHelper.getString(""));
        meta.adType = json.optInt(StringHelper.getString(""));
        meta.location = LocationInfo.fromJson(json.optJSONObject(StringHelper.getString("")));
        meta.size = SizeInfo.fromJson(json.optJSONObject(StringHelper.getString("")));
        return meta;
    }

    /**
     * Putting a null value removes the key instead of storing null, so a null title, link or tags
     * field is simply absent from the output.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringHelper.getString(""), title);
            object.put(StringHelper.getString(""),enabled);
            object.put(StringHelper.getString(""),clickable);
            object.put(StringHelper.getString(""),desc);
            object.put(StringHelper.getString(""),icon);
            object.put(StringHelper.getString(""),link);
            object.put(StringHelper.getString(""),tags);
            object.put(StringHelper.getString(""), adType);
            // Nested records are written only when present, which matches fromJson returning null
            // for a missing object.
            if (location != null) {
                object.put(StringHelper.getString(""), location.toJson());
            }
            if (size != null) {
                object.put(StringHelper.getString(""), size.toJson());
            }
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return object;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public boolean isClickable() {
        return clickable;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public SizeInfo getSize() {
        return size;
    }

    public LocationInfo getLocation() {
        return location;
    }

    public JSONArray getTags() {
        return tags;
    }

    /**
     * True only for ad type 2 on a clickable ad. For example, type 2 with clickable false gives
     * false.
     */
    public boolean isDeepLink() {
        return adType == 2 && clickable;
    }
    // Members that callers use and this piece lacks: plain values.
    public org.json.JSONArray getItems() { return null; }
    public java.lang.String getLogText() { return null; }
    public java.lang.Object getTag() { return null; }
    // (end of added members)
}
