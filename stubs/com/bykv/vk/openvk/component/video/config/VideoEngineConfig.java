// Stand-in for the ad SDK's VideoEngineConfig: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.config;

public class VideoEngineConfig {
}
