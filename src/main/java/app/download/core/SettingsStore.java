package app.download.core;

import android.content.Context;

// App settings: the attribution source of this install, the preference group of the settings screen's switches,
// and which init tasks have run.
public class SettingsStore {

    public static final SettingsStore INSTANCE = new SettingsStore();

    public final String prefKey = StringHelper.getString("");

    public String value = "";

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static void record(String taskName, Context context) {
        PreferenceStore.Holder.INSTANCE.put(context, INSTANCE.prefKey, taskName, true);
    }
}
