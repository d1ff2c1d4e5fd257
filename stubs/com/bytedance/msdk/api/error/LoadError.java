// Stand-in for the mediation SDK's error of a whole ad load: a code and a message.
package com.bytedance.msdk.api.error;

import com.bytedance.msdk.api.AdError2;

public class LoadError extends AdError2 {
    public LoadError(int code, String message) {
        super(code, message);
    }
}
