/*
 * Shows a TK-rendered card inside the full-screen ad layout and ties its visibility to playable
 * events from RewardManager. onCreate looks up the container view. onBind marks the shared caller
 * context as playable-active and subscribes the listener, and onUnbind unsubscribes it. A render
 * failure reports to RewardMonitor, hides the container and clears the active flag. Visibility
 * callbacks write to tkContainer directly, so they rely on onCreate having already set it.
 */
package com.kwad.components.ad.fullscreen.tk;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.listener.PlayableEventCallback;
import com.kwad.components.ad.reward.listener.PlayableVisibilityListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.storage.AdTemplateStorage;
import com.kwad.sdk.mvp.PresenterContext;

import app.download.core.StringHelper;

public final class FullscreenTkPresenter extends com.kwad.components.ad.reward.presenter.tk.TkBasePresenter {
    /**
     * Only the two visibility callbacks act; playable events arrive here but are ignored. The
     * listener is subscribed in onBind and removed in onUnbind.
     */
    public PlayableVisibilityListener playableListener = new PlayableVisibilityListener() {
        @Override
        public final void onPlayableEvent(PlayableSource playableSource, @Nullable PlayableEventCallback playableEventCallback) {
        }

        @Override
        public final void onVisible() {
            FullscreenTkPresenter.this.tkContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onInvisible() {
            // INVISIBLE keeps the card's layout space, unlike the GONE used on render failure.
            FullscreenTkPresenter.this.tkContainer.setVisibility(View.INVISIBLE);
        }
    };

    public FrameLayout tkContainer;

    @Override
    public final void onBind() {
        super.onBind();
        // The flag lives on the shared caller context, so other presenters reading it see that the
        // playable card is in use until a render failure clears it.
        callerContext.playableActive = true;
        RewardManager.getInstance().addPlayableListener(this.playableListener);
    }

    @Override
    public final void onRenderFail(TKRenderFailReason failReason) {
        super.onRenderFail(failReason);
        RewardMonitor.reportRenderFail(mAdTemplate, failReason);
        // The listener stays subscribed until onUnbind, so a later onVisible can still make the
        // card visible again after this.
        this.tkContainer.setVisibility(View.GONE);
        callerContext.playableActive = false;
    }

    @Override
    public final FrameLayout getTKContainer() {
        return this.tkContainer;
    }

    @Override
    public final String getTKReaderScene() {
        return StringHelper.getString("");
    }

    @Override
    public final String getTkTemplateId() {
        // The cast reaches mAdTemplate on the caller context rather than this presenter's own
        // mAdTemplate field.
        return AdTemplateStorage.getTemplateId(((PresenterContext) callerContext).mAdTemplate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.tkContainer = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        RewardManager.getInstance().removePlayableListener(this.playableListener);
    }
}
