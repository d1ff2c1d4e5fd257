/*
 * Holds one ad failure: an error code, message text, and the unit id, name and code copied from
 * the request parameters, plus the ad type. The full constructors fill all of these, while the
 * message-only constructor sets just the text. That leaves the other fields null, so toString
 * falls back to the short form.
 */
package app.download.core;

import android.text.TextUtils;

public class AdError2 {

    public AdErrorCode errorCode;

    public String text;

    public String adUnitId;

    public String adName;

    public AdType type;

    public String adCode;

    public String label = null;

    /**
     * Never returns null, so an unset label reads as the empty string.
     */
    public String getLabel() {
        return label == null ? "" : label;
    }

    public AdError2(SmartAdParams adParams, AdType type,
            AdErrorCode code, String message, AdError2 parent) {
        this.adUnitId = adParams.adUnitId;
        this.adName = adParams.adName;
        this.adCode = adParams.adCode;
        this.type = type;
        this.errorCode = code;
        this.text = message;
    }

    public AdError2(SmartAdParams adParams, AdType type, AdErrorCode code, String message) {
        this(adParams, type, code, message
                , null);
    }

    public AdError2(String message) {
        this.text = message;
    }

    @Override
    public String toString() {
        // If any of name, code, type, error code or text is missing, the short form is used: the
        // text itself, or a fixed string when text is null. Otherwise six values fill a format
        // string in this order: text, error message, type name, name, code, unit id.
        if (TextUtils.isEmpty(adName) || TextUtils.isEmpty(adCode) || type == null
                || errorCode == null || text == null) {
            String res = text == null ? StringHelper.getString(
                    StringHelper.getString("")) : text;

            return res;
        }
        return String.format(
                StringHelper.getString(StringHelper.getString("")
                )
                , text, errorCode.message, type.mName, adName, adCode, adUnitId);
    }
}
