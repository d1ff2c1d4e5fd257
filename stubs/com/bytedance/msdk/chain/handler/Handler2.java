// Stand-in for the ad SDK's Handler2, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.chain.handler;

import com.bytedance.msdk.adflow.AdLoadController;

/**
 * One step of an ad load: it handles the load's controller, or skips, and hands on to the next step through the chain.
 * A step is written in one of two shapes (handle/skip or process/fallback); handle and skip hand on to the other shape.
 */
public interface Handler2 {
    default void handle(Chain chain) {
        process(chain);
    }

    default void skip(Chain chain) {
        fallback(chain);
    }

    default void process(Chain chain) {
    }

    default void fallback(Chain chain) {
    }

    interface Chain {
        AdLoadController getController();

        AdLoadController request();

        void proceed(Object next);
    }
}
