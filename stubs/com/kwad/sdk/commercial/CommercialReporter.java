// Stand-in for the ad SDK's commercial log reporter: there is no log server here, so events are sampled and written to the Android log
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.log.Logger2;

import java.util.Random;

public final class CommercialReporter {
    private static final String TAG = "CommercialReporter";
    private static final Random RANDOM = new Random();

    private CommercialReporter() {
    }

    public static void report(CommercialEventBuilder builder) {
        if (builder != null && RANDOM.nextDouble() < builder.getSampleRate()) {
            Logger2.d(TAG, builder.toJson().toString());
        }
    }

    public static void reportRaw(Object event, Object message) {
        Logger2.d(TAG, String.valueOf(event) + " " + message);
    }

    public static void report(String category, Object message) {
        reportRaw(category, message);
    }
}
