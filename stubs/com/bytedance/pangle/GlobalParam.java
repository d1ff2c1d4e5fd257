// Stand-in for the plug-in framework's global settings: its reporter writes each record to the Android log.
package com.bytedance.pangle;

import android.util.Log;

public class GlobalParam {
    private static final GlobalParam INSTANCE = new GlobalParam();
    private final Reporter reporter = new Reporter();

    public static GlobalParam getInstance() {
        return INSTANCE;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public static class Reporter {
        public void saveRecord(String key, String record) {
            Log.d(key, String.valueOf(record));
        }
    }
}
