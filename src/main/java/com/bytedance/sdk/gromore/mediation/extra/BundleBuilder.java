/*
 * Turns an AdStateProvider's eCPM values and extra map into an Android Bundle. The single static
 * method reads the float and string eCPM first. It either writes them into a Bundle already stored
 * in the extra map, or builds a new Bundle and copies selected typed entries from the map into it.
 * A null provider yields an empty Bundle.
 */
package com.bytedance.sdk.gromore.mediation.extra;

import android.os.Bundle;

import com.bytedance.msdk.api.info.AdStateProvider;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

/**
 * 把广告信息及其额外参数转换为Bundle，额外参数中已有Bundle时直接复用该Bundle
 */
public class BundleBuilder {
    /**
     * The result is never null: it is either the new Bundle or a Bundle instance taken from the
     * extra map.
     */
    public static Bundle buildBundle(AdStateProvider provider) {

        Bundle bundle = new Bundle();

        if(provider != null) {
            float ec = provider.getEcpm();
            String ecString = provider.getEcpmString();

            Map<String, Object> extra = provider.getExtra();
            // A null map becomes an empty one, so every lookup below returns null, every
            // instanceof check fails, and only the two eCPM entries are written.
            if (extra == null) {
                extra = new HashMap<>();
            }

            Object object = extra.get(StringHelper.getString(""));
            if (object instanceof Bundle) {
                // The stored Bundle is changed in place and returned, so the caller and the extra
                // map hold the same object, and the eCPM values overwrite any earlier entries
                // under those keys.
                bundle = ((Bundle) object);
                bundle.putFloat(StringHelper.getString(""), ec);
                bundle.putString(StringHelper.getString(""), ecString);
            } else {
                bundle.putString(StringHelper.getString(""), ecString);
                bundle.putFloat(StringHelper.getString(""), ec);
                Object currentObject = extra.get(StringHelper.getString(""));
                // Each entry is copied only when its runtime type matches, so a missing key or a
                // value of another type (e.g. an Integer where a String is checked) is skipped
                // without error.
                if (currentObject instanceof Boolean) {
                    bundle.putBoolean(StringHelper.getString(""),
                            (boolean) currentObject);
                }

                currentObject = extra.get(StringHelper.getString(""));
                if (currentObject instanceof String) {
                    bundle.putString(StringHelper.getString(""), (String) currentObject);
                }

                currentObject = extra.get(StringHelper.getString(""));
                if (currentObject instanceof Integer) {
                    bundle.putInt(StringHelper.getString(""), (int) currentObject);
                }

                currentObject = extra.get(StringHelper.getString(""));
                if (currentObject instanceof String) {
                    bundle.putString(StringHelper.getString(""), (String) currentObject);
                }

                currentObject = extra.get(StringHelper.getString(""));
                if (currentObject instanceof Integer) {
                    bundle.putInt(StringHelper.getString(""), (int) currentObject);
                }

                currentObject = extra.get(StringHelper.getString(""));
                if (currentObject instanceof String) {
                    bundle.putString(StringHelper.getString(""), (String) currentObject);
                }

                currentObject = extra.get(StringHelper.getString(""));
                if (currentObject instanceof String) {
                    bundle.putString(StringHelper.getString(""), (String) currentObject);
                }
            }
        }
        return bundle;
    }

}
