/*
 * Singleton holding an in-memory string value and a preference key taken from StringHelper. record
 * writes true for the given task name through PreferenceStore, always under that same key.
 */
package app.download.core;

import android.content.Context;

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
