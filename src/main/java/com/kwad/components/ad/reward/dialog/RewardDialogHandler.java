/*
 * Bridges the reward dialog's JavaScript page to the reward presenter. registerHandlers adds one
 * bridge handler that forwards reward events from the page to the presenter. It adds another that,
 * when the page registers for a matching event name, pushes the current reward status and
 * subscribes the page to later updates. The presenter reference is captured in createTemplateHost,
 * so events arriving before that call are dropped by dispatchEvent.
 */
package com.kwad.components.ad.reward.dialog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.event.RewardEvent;
import com.kwad.components.ad.reward.status.RewardEventDispatcher;
import com.kwad.components.ad.reward.event.RewardEventListener;
import com.kwad.components.ad.reward.status.RewardEventManager;
import com.kwad.components.core.webview.jshandler.RegisterEventHandler;
import com.kwad.components.core.webview.jshandler.RegisterEventListener;
import com.kwad.components.core.webview.tachikoma.TachikomaBridge2;
import com.kwad.components.core.webview.tachikoma.dialog.TKDialogHandler;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.core.webview.data.invocation.JsInvocation;

import app.download.core.StringHelper;

public final class RewardDialogHandler extends TKDialogHandler implements RewardDialogCallback {
    public RewardPresenter rewardPresenter;

    public void dispatchEvent(RewardEvent event) {
        if (rewardPresenter != null) {
            rewardPresenter.handleRewardEvent(event);
        }
    }

    @Override
    public void registerHandlers(ComponentManager componentManager, WebJsContext webStorage) {
        super.registerHandlers(componentManager, webStorage);
        // Each event's type is logged before it is handed to dispatchEvent.
        componentManager.registerHandler(new RewardEventDispatcher(new RewardEventListener() {
            @Override
            public void onEvent(RewardEvent event) {
                Logger2.d(StringHelper.getString(""), StringHelper.getString("") + event.getEventType());
                dispatchEvent(event);
            }
        }));
        componentManager.registerHandler(new RegisterEventHandler(new RegisterEventListener() {
            @Override
            public void onRegister(RegisterEventHandler jsBridgeHandler, String eventName) {
                if (TextUtils.equals(eventName, StringHelper.getString(""))) {
                    // The current status is sent first so the page starts from a snapshot, then
                    // the handler is added as a listener on the shared manager for later changes.
                    jsBridgeHandler.notifyData(RewardEventManager.getInstance().getOrCreateStatus());
                    RewardEventManager.getInstance().addListener(jsBridgeHandler);
                }
            }
        }));
    }

    @Override
    public void handleJsInvocation(@Nullable JsInvocation jsInvocation) {
        super.handleJsInvocation(jsInvocation);
        if (rewardPresenter != null && rewardPresenter.getRewardContext() != null) {
            // After base handling of any invocation, video playback in the reward context is
            // resumed when a context is available.
            rewardPresenter.getRewardContext().videoPlayController.resume();
        }
    }

    @Override
    public TachikomaBridge2 createTemplateHost() {
        // Casts the base presenter, which RewardDialog.createPresenter creates as a
        // RewardPresenter; the template host receives the presenter's delayTime as it stands at
        // this moment.
        rewardPresenter = (RewardPresenter) presenter;
        return new RewardTemplateHost(rewardPresenter.getRewardContext(), rewardPresenter.delayTime, getContext());
    }
}
