// Stand-in for the ad SDK's PluginService: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.service;

public class PluginService {
}
