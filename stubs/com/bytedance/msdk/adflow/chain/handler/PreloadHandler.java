// Stand-in for the mediation SDK's preload step of an ad load: no ad is preloaded in this build, so it hands the load on.
package com.bytedance.msdk.adflow.chain.handler;

import com.bytedance.msdk.chain.handler.Handler2;

public class PreloadHandler implements Handler2 {
    @Override
    public void handle(Chain chain) {
        chain.proceed(chain.getController());
    }

    @Override
    public void skip(Chain chain) {
        chain.proceed(null);
    }
}
