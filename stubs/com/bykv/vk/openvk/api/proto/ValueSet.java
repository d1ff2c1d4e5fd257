// Stand-in for the ad SDK's bridged value set: a set of values handed across the plug-in bridge.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
}
