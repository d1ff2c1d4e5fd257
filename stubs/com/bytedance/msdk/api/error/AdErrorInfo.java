// Stand-in for the mediation SDK's error of a slot: a code and message, with the detail and the slot id.
package com.bytedance.msdk.api.error;

import com.bytedance.msdk.api.AdError2;

public class AdErrorInfo extends AdError2 {
    public final String detail;
    public final String ritId;

    public AdErrorInfo(int code, String message, String detail, String ritId) {
        super(code, message);
        this.detail = detail;
        this.ritId = ritId;
    }
}
