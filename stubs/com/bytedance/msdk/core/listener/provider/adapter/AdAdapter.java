// Stand-in for the ad mediation SDK's AdAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.listener.provider.adapter;

public class AdAdapter extends com.bytedance.msdk.core.adn.provider.loader.AdAdapter {
}
