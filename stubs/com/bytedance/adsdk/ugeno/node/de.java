// Stand-in for the template widget's lifecycle listener: told when the widget gets data, state, shows, hides and is dropped.
package com.bytedance.adsdk.ugeno.node;

import org.json.JSONObject;

public interface de {
    void d(JSONObject data);

    void d(sy state);

    void u();

    void d();

    void b();

    void c();

    void hc();

    void d(boolean visible);
}
