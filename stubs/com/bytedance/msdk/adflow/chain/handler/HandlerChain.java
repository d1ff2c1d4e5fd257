// Stand-in for the ad SDK's HandlerChain, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.adflow.chain.handler;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.chain.handler.Handler2;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the steps of an ad load in order over one controller: each step hands on with proceed; a step handed the
 * controller handles it, a step handed nothing skips.
 */
public class HandlerChain implements Handler2.Chain {
    private final List<Handler2> handlers;
    private AdLoadController controller;
    private int index = -1;

    public HandlerChain(List<? extends Handler2> handlers) {
        this.handlers = handlers == null ? new ArrayList<Handler2>() : new ArrayList<Handler2>(handlers);
    }

    public void setController(AdLoadController controller) {
        this.controller = controller;
    }

    @Override
    public AdLoadController getController() {
        return controller;
    }

    @Override
    public AdLoadController request() {
        return controller;
    }

    @Override
    public void proceed(Object next) {
        index++;
        if (index >= handlers.size()) {
            return;
        }
        Handler2 handler = handlers.get(index);
        if (next == null) {
            handler.skip(this);
        } else {
            handler.handle(this);
        }
    }
}
