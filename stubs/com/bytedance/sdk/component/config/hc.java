// Stand-in for the settings component's provider of the host's config (under its short name): the members its provider implements.
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.location.Address;

import java.util.Map;

public interface hc {
    String[] an();

    String hc();

    int d();

    String b();

    int c();

    Address d(Context context);

    String u();

    Context getContext();

    void d(Context context, Map<String, ?> data);

    String d(Context context, String key, String defValue);
}
