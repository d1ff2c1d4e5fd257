/*
 * Builds a NetRequest with a null config node and swaps in a dispatcher whose listener records the
 * map given to onAfter. It then calls notifyAfter directly.
 */
package com.bytedance.sdk.component.mk.request;

import static org.junit.Assert.assertSame;

import com.bytedance.sdk.component.flow.callback.DispatchListener;
import com.bytedance.sdk.component.flow.callback.Dispatcher;
import com.bytedance.sdk.component.mk.config.ConfigNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

// notifyAfter hands the result map it is given to the primary listener
public class NetRequestTest {

    @Test
    public void primaryListenerGetsThePassedResultMap() {
        final Object[] seen = new Object[1];
        // The config node and the second argument are null; the test reaches notifyAfter without
        // any sending.
        NetRequest request = new NetRequest((ConfigNode) null, null, new HashMap<String, Object>());
        request.dispatcher = new Dispatcher() {
            @Override
            public DispatchListener createDispatcher() {
                // A new listener is made on each call, but all of them write into the shared seen
                // slot.
                return new DispatchListener() {
                    @Override
                    public void onBefore(NetRequest request, Map<String, Object> params) {
                    }

                    @Override
                    public void onAfter(NetRequest request, Map<String, Object> params) {
                        seen[0] = params;
                    }
                };
            }
        };
        Map<String, Object> result = new HashMap<>();
        // The map passed here is what onAfter is expected to receive.
        request.notifyAfter(result);
        // assertSame demands the very map instance, not a copy with equal contents.
        assertSame(result, seen[0]);
    }
}
