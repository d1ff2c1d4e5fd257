/*
 * Extends the shared ad action handler for the reward playable page. Reports go through
 * RewardActionReporter, log entries are stamped with the video's play time, and one specific
 * action is redirected to the presenter after a delay. onAction first tries handleAction and falls
 * back to the base handling only when that declines. The presenter is held through a weak
 * reference, so each use checks that it is still alive, and the duration given at construction is
 * used when it is not.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.report.RewardActionReporter;
import com.kwad.components.core.webview.jshandler.AdActionJsHandler;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebJsContext;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ScheduledTask;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.download.core.StringHelper;

public final class RewardPlayableHandler extends AdActionJsHandler {

    public String pageKey;
    public WeakReference<RewardPresenterContext> presenterRef;
    /**
     * A value of -1 means no known duration; only positive values are ever written to the log
     * builder.
     */
    public long playDuration = -1;

    @Override
    public void reportAction(boolean hasImpression, AdTemplate adTemplate, @Nullable JSONObject extData,
                  @Nullable AdLogBuilder builder) {
        // extData is not passed on; the reporter receives null in its place.
        RewardActionReporter.report(hasImpression, adTemplate, null, builder);
    }

    @Override
    public final void setupLogBuilder(AdLogBuilder builder) {
        super.setupLogBuilder(builder);
        // Live play time from the presenter's video controller takes priority. The stored duration
        // is used only when the presenter is gone and only if it is positive; for example, 0 or -1
        // leaves the timestamp set by the base class.
        if (presenterRef != null && presenterRef.get() != null) {
            builder.setTimestamp(presenterRef.get().videoPlayController.getPlayDuration());
        } else if (playDuration > 0) {
            builder.setTimestamp(playDuration);
        }
    }

    public RewardPlayableHandler(RewardPresenterContext context, String pageTag, long duration, WebJsContext jsContext) {
        super(jsContext);
        this.pageKey = pageTag;
        this.playDuration = duration;
        if (context != null) {
            this.presenterRef = new WeakReference<>(context);
        }
    }

    /**
     * Returns true only when the JSON's type field reads 18. Malformed JSON, a missing field
     * (optInt gives 0) or any other value all return false.
     */
    public static boolean isTargetType(String paramJson) {
        try {
            int type = new JSONObject(paramJson).optInt(StringHelper.getString(""));
            if (type == 18) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    // Action 140 of type 18 is passed to the presenter after a delay instead of the default handling.
    private boolean handleAction(ActionParams action) {
        // All three conditions must hold: action type 140, the delayed-action switch enabled in
        // the app config, and a params JSON of type 18.
        if (action.getActionType() == 140 && AppConfigManager.isDelayedActionEnabled() && isTargetType(action.getParamsJson())) {
            if (presenterRef != null && presenterRef.get() != null) {
                // The presenter is captured strongly by the task, so it stays reachable through
                // the 1500 ms delay even if the weak reference clears.
                final RewardPresenterContext presenter = presenterRef.get();
                IoUtils.runOnUiThreadDelay(new ScheduledTask() {
                    @Override
                    public void doTask() {
                        presenter.performPageAction(pageKey);
                    }
                }, 1500);
                // Returning true means onAction skips the base handling. If the presenter is
                // already gone, the method falls through to false and the default handling runs
                // instead.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAction(@NonNull ActionParams action) {
        if (!handleAction(action)) {
            super.onAction(action);
        }
    }

}
