// Stand-in for the mediation SDK's builder of a load's final error: the adapters' states add nothing here, so it is the
// load's own error.
package com.bytedance.msdk.helper;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.AdapterStatus;

import java.util.List;

public class AdStateSource {
    public static AdError2 buildError(Object adSlot, AdError2 error, List<AdapterStatus> adapters) {
        return error;
    }
}
