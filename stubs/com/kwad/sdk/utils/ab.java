// Stand-in for the ad SDK's toast helper (obfuscated name): shows a short message.
package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public final class ab {
    private ab() {
    }

    public static void N(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
