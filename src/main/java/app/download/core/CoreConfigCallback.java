/*
 * Handles the result of a config request. A non-null model becomes the shared
 * AppConfigLoader.config and is stored through MmkvHolder. The optional listener is told whether
 * any config is now available. Server time is synced whenever a config exists after delivery.
 */
package app.download.core;

import com.galbenex.bean.CoreConfigRootModel;

public class CoreConfigCallback extends ResponseHandler2 {
    public final AppConfigLoader configStore;
    public final StateChangeListener listener;

    public CoreConfigCallback(AppConfigLoader loader, StateChangeListener stateListener) {
        this.configStore = loader;
        listener = stateListener;
    }

    @Override
    public void process(AdException2 adException2) {
        if (listener != null) {
            listener.onStateChanged(AppConfigLoader.config != null);
        }
    }

    @Override
    public void deliver(Object response) {
        CoreConfigRootModel coreConfigRootModel = (CoreConfigRootModel) response;
        if (SafeChecks.INSTANCE == null) {
            throw null;
        }
        boolean hasConfig = true;
        if (coreConfigRootModel != null) {
            AppConfigLoader.config = coreConfigRootModel;
            MmkvHolder.putValue(StringHelper.getString(""), AppConfigLoader.config);
            if (listener != null) {
                listener.onStateChanged(true);
            }
            if (configStore == null) {
                throw null;
            }
        } else {
            // A null response keeps any earlier config; the listener gets false only when no
            // config was ever set.
            if (listener != null) {
                StateChangeListener stateListener = listener;
                if (AppConfigLoader.config == null) {
                    hasConfig = false;
                }
                stateListener.onStateChanged(hasConfig);
            }
            // Without any config, the time sync below is skipped.
            if (AppConfigLoader.config == null) {
                return;
            }
            if (configStore == null) {
                throw null;
            }
        }
        TimeUtil.syncServerTime();
    }
}
