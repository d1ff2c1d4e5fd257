// Stand-in for the video cache's RemoteCache: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.core.storage;

public class RemoteCache {
}
