// Stand-in for the ad SDK's PluginAdController: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.mediation.adapter.bridge;

public class PluginAdController {
}
