// Stand-in for the ad SDK's listener of taps on a view (obfuscated names): a, a click; b, a long press
package com.kwad.sdk.widget;

import android.view.View;

public interface d {
    void a(View view);

    void b(View view);
}
