// Stand-in for the video SDK's preloader interface: preloads a video and reports how it went.
package com.bykv.vk.openvk.component.video.api.u;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.media.c;

public interface d {
    void d(Context context, c config, d_2 callback);

    interface d_2 {
        void d(c config, int key);

        void d(c config, int key, String message);

        void hc(c config, int key);
    }
}
