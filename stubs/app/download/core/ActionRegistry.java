// Stand-in for the ad-download library's registry of app-info entries that the ad service hands in (renamed): none is handed in here.
package app.download.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionRegistry {
    private static final Map<Long, ActionEntry> entries = new LinkedHashMap<>();

    public static Map<Long, ActionEntry> getEntries() {
        return entries;
    }
}
