// Stand-in for the video component's render host: the view that holds a player's render surface.
package com.bykv.vk.openvk.component.video.api.callback;

public interface RenderHost {
}
