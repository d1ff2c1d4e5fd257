// Stand-in for the ad SDK's model BlockEvent: fields its parsers read and write
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class BlockEvent extends JsonParsable {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public List<BlockEvent.a_2> stackTraceSample;

    public static class StackTraceEntry extends JsonParsable {
        public long timestamp;
        public int repeatCount;
        public boolean isMainThread;
        public String stackTrace;
        public long duration;
    }

    public static class a_2 extends JsonParsable {
    }
}
