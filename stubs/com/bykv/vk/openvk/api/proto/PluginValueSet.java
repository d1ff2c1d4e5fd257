// Stand-in for the ad SDK's PluginValueSet: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.api.proto;

public class PluginValueSet {
}
