/*
 * Converts a PatchEcInfo model to and from a JSONObject, with keys supplied by
 * StringHelper.getString instead of literals. The static a fills every field from the JSON object,
 * turning missing or "null" text into empty strings and a missing number into 0. The static b
 * writes the fields back and skips exactly those default values, so defaults never become keys.
 * The two JsonConverter overrides cast the generic JsonModel to PatchEcInfo and delegate to these
 * static methods.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class ij implements JsonConverter {
    /**
     * Does nothing when json is null, so the model keeps what it held. Otherwise every field is
     * overwritten, because optString and optInt return a fallback instead of throwing when a key
     * is absent.
     */
    public static void a(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A value whose text equals JSONObject.NULL.toString(), the string "null", is turned into
        // an empty string, so the field never holds that literal text. The same check follows each
        // string field below.
        patchEcInfo.strongStyleItemId = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
            patchEcInfo.strongStyleItemId = "";
        }
        patchEcInfo.strongStylePicUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
            patchEcInfo.strongStylePicUrl = "";
        }
        patchEcInfo.strongStyleItemUrl = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
            patchEcInfo.strongStyleItemUrl = "";
        }
        patchEcInfo.strongStyleItemPrice = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
            patchEcInfo.strongStyleItemPrice = "";
        }
        patchEcInfo.strongStylePriceAfterComm = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
            patchEcInfo.strongStylePriceAfterComm = "";
        }
        patchEcInfo.strongStyleUserCommAmountBuying = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
            patchEcInfo.strongStyleUserCommAmountBuying = "";
        }
        patchEcInfo.strongStyleUserCommAmountSharing = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
            patchEcInfo.strongStyleUserCommAmountSharing = "";
        }
        patchEcInfo.nebulaKwaiLink = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
            patchEcInfo.nebulaKwaiLink = "";
        }
        patchEcInfo.linkCode = json.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
            patchEcInfo.linkCode = "";
        }
        // optInt yields 0 for an absent key, which is the value b treats as unset.
        patchEcInfo.platformTypeCode = json.optInt(StringHelper.getString(""));
    }

    /**
     * Writes into the caller's object and returns that same instance, or a new JSONObject when
     * json is null. Keys already present that this method doesn't write are left as they are.
     */
    public static JSONObject b(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String strongStyleItemId = patchEcInfo.strongStyleItemId;
        // Null and empty strings are not written, so a field left empty by a, for example from an
        // absent key, produces no key here. The same rule applies to every string field below.
        if (strongStyleItemId != null && !strongStyleItemId.equals("")) {
            JsonUtils.putValue(result, StringHelper.getString(""), patchEcInfo.strongStyleItemId);
        }
        String strongStylePicUrl = patchEcInfo.strongStylePicUrl;
        if (strongStylePicUrl != null && !strongStylePicUrl.equals("")) {
            JsonUtils.putValue(result, StringHelper.getString(""), patchEcInfo.strongStylePicUrl);
        }
        String strongStyleItemUrl = patchEcInfo.strongStyleItemUrl;
        if (strongStyleItemUrl != null && !strongStyleItemUrl.equals("")) {
            JsonUtils.putValue(result, StringHelper.getString(""), patchEcInfo.strongStyleItemUrl);
        }
        String strongStyleItemPrice = patchEcInfo.strongStyleItemPrice;
        if (strongStyleItemPrice != null && !strongStyleItemPrice.equals("")) {
            JsonUtils.putValue(result, StringHelper.getString(""), patchEcInfo.strongStyleItemPrice);
        }
        String strongStylePriceAfterComm = patchEcInfo.strongStylePriceAfterComm;
        if (strongStylePriceAfterComm != null && !strongStylePriceAfterComm.equals("")) {
            JsonUtils.putValue(result, StringHelper.getString(""), patchEcInfo.strongStylePriceAfterComm);
        }
        String strongStyleUserCommAmountBuying = patchEcInfo.strongStyleUserCommAmountBuying;
        if (strongStyleUserCommAmountBuying != null && !strongStyleUserCommAmountBuying.equals("")) {
            JsonUtils.putValue(result, StringHelper.getString(""), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        String strongStyleUserCommAmountSharing = patchEcInfo.strongStyleUserCommAmountSharing;
        if (strongStyleUserCommAmountSharing != null && !strongStyleUserCommAmountSharing.equals("")) {
            JsonUtils.putValue(result, StringHelper.getString(""), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        String nebulaKwaiLink = patchEcInfo.nebulaKwaiLink;
        if (nebulaKwaiLink != null && !nebulaKwaiLink.equals("")) {
            JsonUtils.putValue(result, StringHelper.getString(""), patchEcInfo.nebulaKwaiLink);
        }
        String linkCode = patchEcInfo.linkCode;
        if (linkCode != null && !linkCode.equals("")) {
            JsonUtils.putValue(result, StringHelper.getString(""), patchEcInfo.linkCode);
        }
        int platformTypeCode = patchEcInfo.platformTypeCode;
        // Zero is omitted because it is what a reads for an absent key. For example,
        // platformTypeCode 0 writes nothing, while 3 writes the key with value 3.
        if (platformTypeCode != 0) {
            JsonUtils.putValue(result, StringHelper.getString(""), platformTypeCode);
        }
        return result;
    }

    /**
     * The cast throws ClassCastException if the model is not a PatchEcInfo; the same holds for b
     * below.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void a(JsonModel model, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo.PatchEcInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject b(JsonModel model, JSONObject json) {
        return b((AdStyleInfo.PlayDetailInfo.PatchEcInfo) model, json);
    }
}
