/*
 * Holds one lazily created instance each of the three Provider types, picked by name, and lets
 * callers drain the keys those providers have recorded. getProvider creates and caches an instance
 * on first request; isSupported accepts the same three names without creating anything.
 * collectKeys copies each non-empty key into a map and then clears it, so a key set once is
 * reported at most once.
 */
package com.bytedance.msdk.core.provider;

import android.text.TextUtils;

import java.util.Map;

import app.download.core.StringHelper;

public class ProviderRegistry {
    /**
     * Static caches, each null until getProvider first receives its name; collectKeys skips those
     * still null.
     */
    public static Provider gammaProvider;
    public static Provider alphaProvider;
    public static Provider betaProvider;

    /**
     * Matches the same three names as getProvider, letting findConverterByType test a name without
     * creating a provider.
     */
    public static boolean isSupported(String providerName) {
        if (TextUtils.equals(providerName, StringHelper.getString(""))) {
            return true;
        } else if (TextUtils.equals(providerName, StringHelper.getString(""))) {
            return true;
        } else if (TextUtils.equals(providerName, StringHelper.getString(""))) {
            return true;
        }
        return false;
    }

    /**
     * An unrecognised name returns null and leaves every cache untouched.
     */
    public static Provider getProvider(String providerName) {
        if (TextUtils.equals(providerName, StringHelper.getString(""))) {
            if (gammaProvider == null) {
                gammaProvider = new ProviderGamma();
            }
            return gammaProvider;
        } else if (TextUtils.equals(providerName, StringHelper.getString(""))) {
            if (alphaProvider == null) {
                alphaProvider = new ProviderAlpha();
            }
            return alphaProvider;
        } else if (TextUtils.equals(providerName, StringHelper.getString(""))) {
            if (betaProvider == null) {
                betaProvider = new ProviderBeta();
            }
            return betaProvider;
        }
        return null;
    }

    public static void collectKeys(Map<String, Object> outputMap) {
        if (outputMap != null) {
            Provider gammaProviderInstance = gammaProvider;
            if (gammaProviderInstance != null && !TextUtils.isEmpty(gammaProviderInstance.getKey())) {
                // The key is cleared after copying so the next collection does not report it again
                // until it is set anew.
                outputMap.put(StringHelper.getString(""), gammaProvider.getKey());
                gammaProvider.setKey(null);
            }
            Provider alphaProviderInstance = alphaProvider;
            if (alphaProviderInstance != null && !TextUtils.isEmpty(alphaProviderInstance.getKey())) {
                outputMap.put(StringHelper.getString(""), alphaProvider.getKey());
                alphaProvider.setKey(null);
            }
            Provider betaProviderInstance = betaProvider;
            if (betaProviderInstance != null && !TextUtils.isEmpty(betaProviderInstance.getKey())) {
                outputMap.put(StringHelper.getString(""), betaProvider.getKey());
                betaProvider.setKey(null);
            }
        }
    }
}
