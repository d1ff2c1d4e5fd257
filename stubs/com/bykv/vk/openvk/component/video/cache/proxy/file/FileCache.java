// Stand-in for the video cache's FileCache: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.proxy.file;

public class FileCache extends com.bykv.vk.openvk.component.video.cache.core.storage.FileCache {
}
