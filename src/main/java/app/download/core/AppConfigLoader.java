/*
 * Loads two remote configuration objects and keeps them in static fields that the rest of the app
 * reads. initWithOaid asks OaidUtils for device identifiers and requests the core config from that
 * callback, routing the result to a CoreConfigCallback bound to the singleton. loadConfig first
 * restores both configs from MMKV storage, so earlier values are usable at once, then fetches the
 * pre-config over HTTP. A non-null response replaces, persists and applies the pre-config before
 * the listener hears the outcome.
 */
package app.download.core;

import com.galbenex.bean.CoreConfigRootModel;
import com.galbenex.bean.CorePreConfigRootModel;

public class AppConfigLoader {
    public static final class SingletonHolder {
        public static final AppConfigLoader instance = new AppConfigLoader();
    }

    /**
     * Set by loadConfig from storage and again on a successful fetch; null until one of those has
     * run.
     */
    public static CorePreConfigRootModel preConfig;
    public static CoreConfigRootModel config;

    public static void initWithOaid(StateChangeListener listener) {
        // The core config request runs inside the identifier callback, so it waits until OaidUtils
        // reports back.
        new com.galbenex.utils.OaidUtils(oaid -> requestCoreConfig(listener)).getDeviceIds(SdkState.getContext());
    }

    static void requestCoreConfig(StateChangeListener listener) {
        HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(StringHelper.getString(""), null),
                new ResponseCallback(new ServiceBinding(new CoreConfigCallback(SingletonHolder.instance, listener),
                        CoreConfigRootModel.class)));
    }

    public void loadConfig(BooleanCallback listener) {
        // Both stored copies are read before the request, so callers see the last saved configs
        // even if the fetch fails.
        CorePreConfigRootModel pre_configRootBeans = (CorePreConfigRootModel) MmkvHolder.getObject(StringHelper.getString(""),
                new PreConfigTypeToken().getType());
        preConfig = pre_configRootBeans;
        CoreConfigRootModel configRootBeans = (CoreConfigRootModel) MmkvHolder.getObject(StringHelper.getString(""),
                new ConfigTypeToken().getType());
        config = configRootBeans;
        String url = StringHelper.getString("");
        ResponseHandler2 responseListener = new ResponseHandler2() {
            @Override
            public void deliver(Object o) {
                CorePreConfigRootModel response = (CorePreConfigRootModel) o;
                SafeChecks.INSTANCE.checkKey(StringHelper.getString("") + response + StringHelper.getString("") + preConfig);
                boolean result;
                // A null response yields false and leaves the in-memory and stored pre-config
                // unchanged.
                if (response != null) {
                    result = true;
                    // On success a flag is stored, then the new pre-config is kept and saved, and
                    // its blacklist is pushed to BlackListManager before the listener is told
                    // true.
                    MmkvHolder.putValue(StringHelper.getString(""), true);
                    preConfig = response;
                    MmkvHolder.putValue(StringHelper.getString(""), preConfig);
                    BlackListManager.updateBlackList(preConfig.getBlackList());
                } else {
                    result = false;
                }
                listener.onResult(result);
            }

            @Override
            public void process(AdException2 error) {
                // Request or parsing errors report false; the pre-config restored from storage
                // stays in place.
                listener.onResult(false);
            }
        };
        ServiceBinding request = new ServiceBinding(responseListener, CorePreConfigRootModel.class, true);
        ResponseCallback expand = new ResponseCallback(request);
        HttpUtil.enqueue(HttpRequestFactory.buildGetRequest(url, null), expand);
    }
}
