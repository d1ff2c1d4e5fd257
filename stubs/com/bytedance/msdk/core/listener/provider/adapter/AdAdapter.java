// Stand-in for the mediation SDK's ad-format adapter of a network: no network's ad SDK is in this app.
package com.bytedance.msdk.core.listener.provider.adapter;

public class AdAdapter {
}
