// Stand-in for the video component's render view: a view a player draws its frames on.
package com.bykv.vk.openvk.component.video.api.renderview;

public interface RenderView {
}
