/*
 * Holds a fixed set of event names, built once when the class loads, which StatsEvent.isBlocked
 * checks an event's stored name or domain against.
 */
package com.bytedance.sdk.openadsdk.core.stats;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.download.core.StringHelper;

public class EventFilter {

    public static final Set<String> blockedEvents = new HashSet<>(
            Arrays.asList(
                    StringHelper.getString(""),
                    StringHelper.getString(""),
                    StringHelper.getString(""),
                    StringHelper.getString(""),
                    StringHelper.getString("")
            )
    );
}
