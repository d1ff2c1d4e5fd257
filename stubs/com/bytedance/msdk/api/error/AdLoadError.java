// Stand-in for the mediation SDK's load error under this name: the load error com.bytedance.msdk.api.error.LoadError.
package com.bytedance.msdk.api.error;

public class AdLoadError extends LoadError {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
