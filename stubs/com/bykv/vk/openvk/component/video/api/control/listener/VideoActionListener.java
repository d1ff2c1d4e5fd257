// Stand-in for the video component's action listener: what a host hands a controller to hear of the user's actions.
package com.bykv.vk.openvk.component.video.api.control.listener;

public interface VideoActionListener {
}
