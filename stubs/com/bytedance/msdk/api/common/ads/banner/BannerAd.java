// Stand-in for the mediation SDK's loaded banner ad.
package com.bytedance.msdk.api.common.ads.banner;

import android.app.Activity;
import android.view.View;

public interface BannerAd {
    void close(Activity activity);

    void show(View view);

    void pause();
}
