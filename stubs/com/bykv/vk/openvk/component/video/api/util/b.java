// Stand-in for the video cache's b: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.util;

public class b {
}
