/*
 * Relays playable-ad status results from the presenter's PlayableController to the web page. If a
 * controller exists, the constructor registers this handler on it. Each onPlayableStatus result is
 * pushed on unchanged, and onDestroy runs the base cleanup before unregistering and forgetting the
 * controller.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.PlayableJsHandler;
import com.kwad.components.core.webview.tachikoma.handler.PushJsHandler;

import app.download.core.StringHelper;

public final class PlayableStatusHandler extends PushJsHandler implements PlayableJsHandler.PlayableListener {

    @Nullable
    public PlayableController playable;

    public PlayableStatusHandler(RewardPresenterContext context) {
        // The controller is read only once, so one set on the context later is not picked up;
        // without one, this handler never pushes anything.
        playable = context.playableController;
        if (playable != null) {
            playable.addListener(this);

        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringHelper.getString("");
    }

    @Override
    public void onPlayableStatus(PlayableJsHandler.JsResult2 result) {
        push(result);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check, together with the reset below, lets onDestroy run twice without
        // unregistering again.
        if (playable != null) {
            playable.removeListener(this);
            playable = null;
        }
    }
}
