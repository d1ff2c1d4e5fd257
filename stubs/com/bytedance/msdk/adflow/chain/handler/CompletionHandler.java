// Stand-in for the mediation SDK's last step of an ad load: the load's own handlers end it (by its ads, errors or
// timeout), so nothing is left to do here.
package com.bytedance.msdk.adflow.chain.handler;

import com.bytedance.msdk.chain.handler.Handler2;

public class CompletionHandler implements Handler2 {
    @Override
    public void handle(Chain chain) {
    }

    @Override
    public void skip(Chain chain) {
    }
}
