// Stand-in for the video SDK's player c: the player state that video events copy into their JSON.
package com.bykv.vk.openvk.component.video.api.b;

import org.json.JSONObject;

public interface c {
    JSONObject d();

    long hc();

    long b();

    long c();
}
