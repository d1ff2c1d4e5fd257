/*
 * Registers an anonymous adapter under "adn" whose buildExtras echoes whether it got a context and
 * the map's "slot" value. It then asks the registry for info under the same key. The other
 * overrides just fill BaseAdAdapter's abstract members.
 */
package com.bytedance.msdk.core.registry;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.api.adapter.core.base.BaseAdAdapter;
import com.bytedance.msdk.api.adapter.core.report.AdReportInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

// Checks that requestInfo hands the caller's context and map to an adapter already registered for the key.
@RunWith(RobolectricTestRunner.class)
public class AdapterRegistryTest {

    @Test
    public void registeredAdapterGetsCallersContextAndMap() {
        AdapterRegistry registry = new AdapterRegistry();
        registry.putAdapter("adn", new BaseAdAdapter() {
            @Override
            public String getType() {
                return "";
            }

            @Override
            public String getName() {
                return "";
            }

            @Override
            public void doLoad(Context context, AdReportInfo adReportInfo, Map<String, Object> adapterInitConfig) {
            }

            @Override
            public <T> T applyFunction(int message, PluginValueSet args, Class<T> returnType) {
                return null;
            }

            @Override
            public String buildExtras(Context context, Map<String, Object> params) {
                // A context and slot "s1" give "true:s1". A null context would give "false:s1",
                // and a map without "slot" would give "true:null", so each argument shows in the
                // result.
                return (context != null) + ":" + params.get("slot");
            }
        });
        Map<String, Object> map = Collections.singletonMap("slot", "s1");
        // Matching "true:s1" shows the registry reached buildExtras with the application context
        // and a map carrying "s1".
        assertEquals("true:s1", registry.requestInfo(RuntimeEnvironment.getApplication(), map, "adn"));
    }
}
