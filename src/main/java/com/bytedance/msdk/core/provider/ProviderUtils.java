/*
 * Resolves per-provider converter functions and maps ad types and status codes for them.
 * findConverter passes a provider through its enabled flag and two SdkMethodBridge switches, then
 * returns the provider's stored converter or loads one through loadConverter and
 * loadConverterFromConfig, which instantiate a class named in a JSON option. loadDefaultConverter
 * and loadConverterById apply that converter to a message of a given type to get a second
 * converter. createAdapter and findConverterByType map ad type and subtype to an adapter or a
 * converter id, while errorCodeFor and queryCode translate status values to and from numeric
 * codes.
 */
package com.bytedance.msdk.core.provider;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.config3.SdkConfig;
import com.bytedance.msdk.core.listener.provider.adapter.AdAdapter;
import com.bytedance.msdk.core.listener.provider.impl.adapters.four.AdapterFour;
import com.bytedance.msdk.core.listener.provider.impl.adapters.one.AdapterOne;
import com.bytedance.msdk.core.listener.provider.impl.adapters.three.AdapterThree;
import com.bytedance.msdk.core.listener.provider.impl.adapters.two.AdapterTwo;
import com.bytedance.sdk.openadsdk.core.bridge.mediation.AdIsReadyConverter;
import com.bytedance.sdk.openadsdk.device.SdkMethodBridge;
import com.bytedance.sdk.openadsdk.message.EventMessage;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class ProviderUtils {

    public static String logTag = StringHelper.getString("");

    /**
     * Checks run in order: provider exists, provider enabled, feature flag, boolean option; each
     * failure logs and returns null. Only after all four pass is the stored converter returned, or
     * a new one loaded from config, which is stored on success.
     */
    public static Function<SparseArray<Object>, Object> findConverter(String providerName) {
        Provider provider = ProviderRegistry.getProvider(providerName);
        if (provider == null) {
            Logger2.logInfo(logTag, StringHelper.getString(""));
            return null;
        }

        if (!provider.isEnabled()) {
            Logger2.logInfo(logTag, StringHelper.getString(""));
            return null;
        }

        String featureName = StringHelper.getString("");
        if (!SdkMethodBridge.isFeatureEnabled(featureName)) {
            Logger2.logInfo(logTag, StringHelper.getString(""));
            return null;
        }

        String optionKey = StringHelper.getString("");
        boolean isSwitchOn = SdkMethodBridge.getBooleanOption(optionKey);

        if (isSwitchOn) {
            // Reusing the converter stored on the provider avoids reading the JSON config and
            // instantiating the class again on each call.
            Function<SparseArray<Object>, Object> converter = provider.getConverter();
            if (converter != null) {
                return converter;
            }
            return loadConverter(provider);
        } else {
            Logger2.logInfo(logTag, StringHelper.getString(""));
        }
        return null;
    }

    /**
     * A null name gives false at once; otherwise the answer runs the whole findConverter path,
     * which may load and store a converter as a side effect.
     */
    public static boolean hasConverter(String providerName) {
        if (providerName == null) {
            return false;
        }
        Function<SparseArray<Object>, Object> converter = findConverter(providerName);
        return converter != null;
    }

    public static void collectProviderKeys(Map<String, Object> outputMap) {
        if (outputMap != null) {
            ProviderRegistry.collectKeys(outputMap);
        }
    }

    /**
     * Gives an empty string whenever the config switch is off.
     */
    public static String getPluginName() {
        return SdkConfig.getInstance().isOptionSwitchOn() ? StringHelper.getString("") : "";
    }

    public static int getNetworkStatus() {
        return SdkConfig.getInstance().getOptionSwitch();
    }

    /**
     * Worked cases: a null slot gives 4; with the switch on, mode 1 gives 1 and any other mode
     * gives 2; with it off and getOptionSwitch() not 1, the result is 3; otherwise the slot's own
     * mode is returned unchanged.
     */
    public static int resolveStatus(AdSlot2 adSlot) {
        if (adSlot == null) {
            return 4;
        }
        if (SdkConfig.getInstance().isOptionSwitchOn()) {
            if (adSlot.getMode() == 1) {
                return 1;
            }
            return 2;
        }
        if (SdkConfig.getInstance().getOptionSwitch() != 1) {
            return 3;
        }
        return adSlot.getMode();
    }

    /**
     * Null slots are ignored here and in reportFailed; this sets status 1, reportFailed sets 3.
     */
    public static void reportShown(AdSlot2 adSlot) {
        if (adSlot != null) {
            adSlot.setStatus(1);
        }
    }

    public static void reportFailed(AdSlot2 adSlot) {
        if (adSlot != null) {
            adSlot.setStatus(3);
        }
    }

    /**
     * Label, channel and scene must all be non-empty before the config is read; the scene later
     * picks the list of allowed SDK names and the channel picks the class-name entry.
     */
    public static Function<SparseArray<Object>, Object> loadConverter(Provider provider) {
        if (provider == null) {
            Logger2.logInfo(logTag, StringHelper.getString(""));
            return null;
        }

        if (TextUtils.isEmpty(provider.getLabel())) {
            Logger2.logInfo(logTag, StringHelper.getString(""));
            return null;
        }

        String channel = provider.getChannel();
        if (TextUtils.isEmpty(channel)) {
            Logger2.logInfo(logTag, StringHelper.getString(""));
            return null;
        }

        String scene = provider.getScene();
        if (TextUtils.isEmpty(scene)) {
            Logger2.logInfo(logTag, StringHelper.getString(""));
            return null;
        }

        return loadConverterFromConfig(provider, scene, channel);
    }

    // The converter class named in the config is instantiated only when the provider's SDK is listed for the scene.
    public static Function<SparseArray<Object>, Object> loadConverterFromConfig(
            Provider provider, String scene, String channel) {
        try {
            // Expected shape: an object holding a nested object that maps scene names to arrays of
            // SDK names, plus a string entry under the channel naming a Function class.
            JSONObject configObj = SdkMethodBridge.getJsonOption(StringHelper.getString(""));
            if (configObj != null) {
                if (configObj.has(StringHelper.getString(""))) {
                    JSONObject sceneConfig = configObj
                            .optJSONObject(StringHelper.getString(""));

                    if (sceneConfig != null && sceneConfig.has(scene)) {
                        // getJSONArray throws if the scene entry is not an array, and the outer
                        // catch then turns that into a null result.
                        JSONArray allowedSdks = sceneConfig.getJSONArray(scene);
                        String currentSdk = provider.getSdkName();

                        // An empty SDK name or an empty allowed list yields null without recording
                        // a key.
                        if (TextUtils.isEmpty(currentSdk) || allowedSdks.length() <= 0) {
                            return null;
                        }

                        boolean found = false;
                        // Linear scan; for example with allowed list [a, b] and SDK name b, the
                        // loop stops at index 1 with found set.
                        for (int i = 0; i < allowedSdks.length(); i++) {
                            String sdkItem = allowedSdks.getString(i);
                            if (TextUtils.equals(sdkItem, currentSdk)) {
                                found = true;
                                break;
                            }
                        }

                        if (found) {
                            if (configObj.has(channel)) {
                                String className = configObj.optString(channel);
                                if (!TextUtils.isEmpty(className)) {
                                    // Uses the no-argument constructor; a missing class or
                                    // constructor throws and ends in the null return below, and an
                                    // instance that is not a Function also leads to null.
                                    Class<?> clazz = Class.forName(className);
                                    Object instance = clazz.newInstance();
                                    if (instance instanceof Function) {
                                        // Storing the instance on the provider lets later
                                        // findConverter calls return it without another config
                                        // read.
                                        provider.setConverter((Function) instance);
                                        return provider.getConverter();
                                    }
                                }
                            }
                            return null;
                        } else {
                            // An SDK not listed for the scene has its name stored as the provider
                            // key, which collectKeys later copies out and clears.
                            provider.setKey(currentSdk);
                            return null;
                        }
                    }
                }
            } else {
                Logger2.logInfo(logTag, StringHelper.getString(""));
            }
        } catch (Throwable t) {
            // silent catch
        }
        return null;
    }

    /**
     * Only one provider name yields adapters. Type 5 picks by subtype: 4 or any unmatched value
     * gives AdapterFour, 3 gives the same AdapterOne class as type 1, and 5 gives AdapterFive.
     * Type 10 needs subtype 1 or 2, and unlisted types give null.
     */
    public static AdAdapter createAdapter(String providerName, int adType, int subType) {
        if (TextUtils.equals(providerName, StringHelper.getString(""))) {
            switch (adType) {
                case 1:
                    return new AdapterOne();
                case 2:
                    return new AdapterTwo();
                case 3:
                    return new AdapterThree();
                case 5:
                    if (subType == 4) {
                        return new AdapterFour();
                    } else if (subType == 3) {
                        return new com.bytedance.msdk.core.listener.provider.impl.adapters.one
                                .AdapterOne();
                    } else if (subType == 5) {
                        return new com.bytedance.msdk.core.listener.provider.impl.adapters.five
                                .AdapterFive();
                    }
                    return new AdapterFour();
                case 7:
                    return new com.bytedance.msdk.core.listener.provider.impl.adapters.six
                            .AdapterSix();
                case 8:
                    return new com.bytedance.msdk.core.listener.provider.impl.adapters.seven
                            .AdapterSeven();
                case 9:
                    return new com.bytedance.msdk.core.listener.provider.impl.adapters.five
                            .AdapterFive();
                case 10:
                    if (subType == 1) {
                        return new com.bytedance.msdk.core.listener.provider.impl.adapters.two
                                .AdapterTwo();
                    } else if (subType == 2) {
                        return new com.bytedance.msdk.core.listener.provider.impl.adapters.seven
                                .AdapterSeven();
                    }
                    return null;
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Follows the same type and subtype branching as createAdapter but yields a converter id for
     * loadConverterById; for example type 5 with subtype 3 uses 20001 like type 1, and type 10
     * with subtype 2 uses 20003 like type 8. Any name that isSupported accepts gets through, and
     * an exception ends in null.
     */
    public static Function<SparseArray<Object>, Object> findConverterByType(
            String providerName, int adType, int subType) {
        try {
            if (ProviderRegistry.isSupported(providerName)) {
                switch (adType) {
                    case 1:
                        return loadConverterById(providerName, 20001);
                    case 2:
                        return loadConverterById(providerName, 20004);
                    case 3:
                        return loadConverterById(providerName, 20007);
                    case 5:
                        if (subType == 4) {
                            return loadConverterById(providerName, 20005);
                        } else if (subType == 3) {
                            return loadConverterById(providerName, 20001);
                        } else if (subType == 5) {
                            return loadConverterById(providerName, 20002);
                        }
                        return loadConverterById(providerName, 20005);
                    case 7:
                        return loadConverterById(providerName, 20006);
                    case 8:
                        return loadConverterById(providerName, 20003);
                    case 9:
                        return loadConverterById(providerName, 20002);
                    case 10:
                        if (subType == 1) {
                            return loadConverterById(providerName, 20004);
                        } else if (subType == 2) {
                            return loadConverterById(providerName, 20003);
                        }
                        return null;
                    default:
                        return null;
                }
            }
        } catch (Throwable t) {
            // silent catch
        }
        return null;
    }

    /**
     * Unlike findConverter, this calls the provider's createConverter, which for the three
     * providers goes through loadDefaultConverter.
     */
    public static Function<SparseArray<Object>, Object> getConverterFor(
            String providerName) {
        Provider provider = ProviderRegistry.getProvider(providerName);
        if (provider != null) {
            return provider.createConverter();
        }
        return null;
    }

    public static Function<SparseArray<Object>, Object> loadDefaultConverter(
            String providerName) {
        // Two-step lookup: the provider converter is applied to a type 10000 message expecting a
        // Function, and its reply is cast and returned. A null reply passes through as null, and a
        // reply that is not a Function makes the cast throw, which the catch turns into null.
        Function<SparseArray<Object>, Object> converterFactory =
                findConverter(providerName);

        if (converterFactory != null) {
            try {
                SparseArray<Object> params = EventMessage.create()
                        .setType(10000)
                        .setResultType(Function.class)
                        .build();
                Object converter = converterFactory.apply(params);
                @SuppressWarnings("unchecked")
                Function<SparseArray<Object>, Object> result =
                        (Function<SparseArray<Object>, Object>) converter;
                return result;
            } catch (Throwable t) {
                return null;
            }
        }
        return null;
    }

    public static Function<SparseArray<Object>, Object> loadConverterById(
            String providerName, int id) {
        // Same as loadDefaultConverter except that the caller's id, such as those picked by
        // findConverterByType, is used as the message type instead of 10000.
        Function<SparseArray<Object>, Object> converterFactory =
                findConverter(providerName);

        if (converterFactory != null) {
            try {
                SparseArray<Object> params = EventMessage.create()
                        .setType(id)
                        .setResultType(Function.class)
                        .build();
                Object converter = converterFactory.apply(params);
                @SuppressWarnings("unchecked")
                Function<SparseArray<Object>, Object> result =
                        (Function<SparseArray<Object>, Object>) converter;
                return result;
            } catch (Throwable t) {
                return null;
            }
        }
        return null;
    }

    /**
     * Without a converter for the provider, or with a status of zero or below, the code is 20016;
     * statuses 1 to 4 map in order to 20012 through 20015, so 3 gives 20014, and anything above 4
     * also gives 20016.
     */
    public static int errorCodeFor(String providerName, int errorStatus) {
        if (!hasConverter(providerName) || errorStatus <= 0) {
            return 20016;
        }
        switch (errorStatus) {
            case 1:
                return 20012;
            case 2:
                return 20013;
            case 3:
                return 20014;
            case 4:
                return 20015;
            default:
                return 20016;
        }
    }

    /**
     * A null converter yields 1 before any provider lookup takes place.
     */
    public static Integer queryCode(
            String providerName,
            Function<SparseArray<Object>, Object> converter) {
        if (converter == null) {
            return 1;
        }

        int result = -1;
        if (hasConverter(providerName)) {
            // With a provider converter, the reply to a query with 8271 is mapped back: 20009
            // gives 2, 20010 gives 3, 20011 gives 4, and anything else, including a non-Integer
            // reply that leaves result at -1, gives 1.
            Object resultObj = UiStringHelper.applyAdLoader(
                    8271,
                    Integer.class,
                    converter);
            if (resultObj instanceof Integer) {
                result = (Integer) resultObj;
            }

            switch (result) {
                case 20009:
                    return 2;
                case 20010:
                    return 3;
                case 20011:
                    return 4;
                default:
                    return 1;
            }
        } else {
            // Otherwise the converter is called directly with a type 8121 message carrying 20068
            // set to 1; AdIsReadyConverter translates the reply, and a null translation falls back
            // to 1.
            SparseArray<Object> cbParams = EventMessage.create()
                    .setType(8121)
                    .put(20068, 1)
                    .setResultType(Object.class)
                    .build();
            Integer mapped = AdIsReadyConverter.toAdIsReadyStatus(converter.apply(cbParams));
            if (mapped == null) {
                return 1;
            }
            return mapped;
        }
    }
}
