// Stand-in for the video cache's release callback: what is run when the video set-up is released.
package com.bykv.vk.openvk.component.video.api.callback;

public interface VideoCallback {
    void invoke();
}
