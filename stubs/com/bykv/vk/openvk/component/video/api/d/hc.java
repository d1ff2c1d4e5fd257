// Stand-in for the video SDK's cache directory provider: the directories a video cache keeps its files in.
package com.bykv.vk.openvk.component.video.api.d;

import com.bykv.vk.openvk.component.video.api.media.c;

public interface hc {
    void u();

    String b();

    String c();

    String d();

    String hc();

    boolean d(c config);

    long hc(c config);

    void d(String basePath);
}
