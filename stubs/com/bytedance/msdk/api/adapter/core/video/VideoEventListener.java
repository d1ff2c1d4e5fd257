// Stand-in for the ad SDK's VideoEventListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core.video;

public class VideoEventListener {
}
