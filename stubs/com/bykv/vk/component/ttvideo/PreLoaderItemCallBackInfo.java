// Stand-in for the video cache's PreLoaderItemCallBackInfo: called members only, plain values (no ad, no fill).
package com.bykv.vk.component.ttvideo;

public class PreLoaderItemCallBackInfo {
}
