/*
 * Merges concurrent loads of the same request key. Each context is added to a per-key list in the
 * engine's shared map. The others wait until ValueResult or ErrorResult delivers to the whole list
 * and removes it.
 */
package com.bytedance.sdk.component.load;

import com.bytedance.sdk.component.image.core.LoadContext;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.download.core.StringHelper;

public class RequestQueue extends LoadStep {

    @Override
    public String getName() {
        return StringHelper.getString("");
    }

    @Override
    public void process(LoadContext ctx) {
        String key = ctx.getRequestKey();
        Map<String, List<LoadContext>> queues = ctx.getEngine().getRequestQueues();
        List<LoadContext> queue;
        synchronized (queues) {
            queue = queues.get(key);
            if (queue == null) {
                queue = new LinkedList<>();
            }
        }
        synchronized (queue) {
            queue.add(ctx);
            // The list is put back into the map here, so a newly created list can be found by the
            // result steps that look it up by key.
            queues.put(key, queue);
            // Only the first request for a key starts loading; later ones wait for its result.
            if (queue.size() <= 1) {
                ctx.proceed(new RouteSelector());
            }
        }
    }
}
