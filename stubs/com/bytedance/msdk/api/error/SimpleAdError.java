// Stand-in for the mediation SDK's plain error: a code and a message.
package com.bytedance.msdk.api.error;

import com.bytedance.msdk.api.AdError2;

public class SimpleAdError extends AdError2 {
    public SimpleAdError(int code, String message) {
        super(code, message);
    }
}
