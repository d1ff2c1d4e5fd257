// Stand-in for the ad SDK's LittleEndianStream: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util.zip.archive;

public class LittleEndianStream {
}
