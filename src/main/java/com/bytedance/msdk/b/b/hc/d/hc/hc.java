/*
 * Base loader for this ad source. It supplies an id string from the init code, using a fallback
 * when that call throws. It also obtains the z_2 loader and reports an error through d(d_2) when
 * none exists.
 */
package com.bytedance.msdk.b.b.hc.d.hc;

import android.content.Context;

import app.download.core.StringHelper;
import com.bytedance.msdk.api.d_2;
import com.bytedance.msdk.ad.loader.hc_2;
import com.bytedance.sdk.gromore.init.DispatchAdSdkInitializerHolder;
import com.bytedance.sdk.openadsdk.core.z_2;

public abstract class hc extends hc_2 {
  public hc(com.bytedance.msdk.b.d.hc adContext) {
    super(adContext);
  }

  @Override
  public String d(String appId) {
    try {
      return com.bytedance.sdk.gromore.init.d.b();
    } catch (Exception e) {
      //ignore
    }
    return StringHelper.getString("");
  }

  public z_2 d(Context context) {
    z_2 csjLoader = DispatchAdSdkInitializerHolder.getCsjLoader(context);
    if (csjLoader == null) {
      // null is still returned after the error is reported, so callers must check for it, as c.d
      // does.
      d(new d_2(StringHelper.getString("")));
    }
    return csjLoader;
  }
}
