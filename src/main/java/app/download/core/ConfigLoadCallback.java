/*
 * Completion callback for loading AdTask configuration. Both the success and error paths mark the
 * static config as loaded, apply it on the manager, and start the manager when canStart allows.
 */
package app.download.core;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigLoadCallback implements ResultCallback5 {
    public final AdTask manager;

    public ConfigLoadCallback(AdTask adTask) {
        this.manager = adTask;
    }

    @Override
    public void onLoaded(AdData3 adData3) {
        AdTask.configLoaded = true;
        this.manager.applyConfig();
        if (this.manager.canStart()) {
            this.manager.start();
        }
    }

    @Override
    public void onError(String json) {
        // On error, a non-empty response body is still parsed as JSON and stored as the static
        // config; a parse failure is only logged, and the previous config stays in place.
        if (!TextUtils.isEmpty(json)) {
            try {
                AdTask.config = new JSONObject(json);
            } catch (Exception e) {
                String exMessage = UiStringHelper.appendExceptionMessage("", new StringBuilder(), e);
                SdkHelper.logDebugIfEnabled(StringHelper.getString(""), exMessage);
            }
        }
        // Marking the config as loaded before applyConfig lets startup continue even when loading
        // failed.
        AdTask.configLoaded = true;
        this.manager.applyConfig();
        if (this.manager.canStart()) {
            this.manager.start();
        }
    }
}
