// Stand-in for the mediation SDK's load result of a request: how long it took, its result and error, its request id,
// how many loads it made, and the slot and network values to report with it.
package com.bytedance.msdk.core.load;

import com.bytedance.msdk.api.AdError2;

import java.util.Map;

public class AdLoadInfo {
    public long duration;
    public int result;
    public AdError2 error;
    public String requestId;
    public int loadCount;
    public Map<String, Object> slotParams;
    public Map<String, Object> adnParams;
    public Object extra;
}
