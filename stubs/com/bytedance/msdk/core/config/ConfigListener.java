// Stand-in for the mediation SDK's config listener: told to load its config, and handed a new config or a new config lifetime.
package com.bytedance.msdk.core.config;

import org.json.JSONObject;

public interface ConfigListener {
    void loadConfig(boolean isAllow);

    void applyConfig(JSONObject config, boolean now);

    void applyTimeConfig(JSONObject timeConfig);
}
