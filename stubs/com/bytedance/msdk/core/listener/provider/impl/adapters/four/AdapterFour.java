// Stand-in for one of the mediation SDK's ad-format adapters: no network's ad SDK is in this app.
package com.bytedance.msdk.core.listener.provider.impl.adapters.four;

import com.bytedance.msdk.core.listener.provider.adapter.AdAdapter;

public class AdapterFour extends AdAdapter {
}
