// Stand-in for the video component's player handle: what a play session is kept under while the player lives.
package com.bykv.vk.openvk.component.video.api.player;

public interface VideoKey {
}
