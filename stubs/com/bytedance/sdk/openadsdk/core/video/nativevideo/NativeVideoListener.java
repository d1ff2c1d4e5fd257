// Stand-in for the ad SDK's native video view listener: what the video view tells the controller that drives its player
// (render surface, controls, mute, network alert).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.callback.RenderHost;
import com.bykv.vk.openvk.component.video.api.control.VideoControlCallback;
import com.bytedance.sdk.openadsdk.core.widget.NetworkAlertView;

public interface NativeVideoListener extends VideoControlCallback {
    void onSurfaceTextureAvailable(RenderHost host, SurfaceTexture surface);

    void onSurfaceTextureDestroyed(RenderHost host, SurfaceTexture surface);

    void onSurfaceHolderAvailable(RenderHost host, SurfaceHolder holder);

    void onSurfaceHolderDestroyed(RenderHost host, SurfaceHolder holder);

    void onMuteChanged(boolean muted);

    void onNetworkAlertAction(NetworkAlertView.Action action, String source);
}
