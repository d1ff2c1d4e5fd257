// Stand-in for the mediation SDK's listener of an ad network adapter under its short names (the shape of com.bytedance.msdk.adapter.AdContext): receives the adapter's ads and errors.
package com.bytedance.msdk.b.d;

import java.util.List;

public interface hc {
    void d(com.bytedance.msdk.api.d_2 error);

    void d(com.bytedance.msdk.hc.b ad, String message);

    void d(List<com.bytedance.msdk.hc.b> ads);

    void d(List<com.bytedance.msdk.hc.b> ads, com.bytedance.msdk.api.d_2 error);
}
