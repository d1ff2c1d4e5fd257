// Stand-in for the ad mediation adapter's ad slot values: the extra values that come with an ad request.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlotValueSet {
    private final Map<String, Object> extraObject = new HashMap<>();

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    /** The GDT video options of the request; none are set. */
    public Object getGdtVideoOption() {
        return null;
    }
}
