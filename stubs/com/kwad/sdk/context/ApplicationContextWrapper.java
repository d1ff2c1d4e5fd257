// Stand-in for the ad SDK's wrapper of the host application context
package com.kwad.sdk.context;

import android.content.Context;
import android.content.ContextWrapper;

public class ApplicationContextWrapper extends ContextWrapper {
    public ApplicationContextWrapper(Context base) {
        super(base);
    }
}
