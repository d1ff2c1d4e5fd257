// Stand-in for the video cache's VideoEngineConfig: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.config;

public class VideoEngineConfig {
}
