// Stand-in for the ad SDK's load service that the mediation layer's adapters load ads through: no ad SDK is loaded here, so none is handed out.
package com.bytedance.sdk.openadsdk.core;

public class z_2 {
}
