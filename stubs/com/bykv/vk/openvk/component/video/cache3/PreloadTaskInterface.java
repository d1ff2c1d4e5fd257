// Stand-in for the ad SDK's PreloadTaskInterface: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache3;

public interface PreloadTaskInterface {
}
