// Stand-in for the ad SDK's ZipArchive: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util.zip.model;

public class ZipArchive {
}
