// Stand-in for the video cache's PlayerCallback: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.callback;

public interface PlayerCallback {
}
