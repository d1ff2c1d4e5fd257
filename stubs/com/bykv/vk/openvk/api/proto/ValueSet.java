// Stand-in for the video cache's ValueSet: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.api.proto;

public class ValueSet {
}
