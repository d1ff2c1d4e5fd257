// Stand-in for the ad SDK's EndOfCentralDirectory: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util.zip.model;

public class EndOfCentralDirectory {
}
