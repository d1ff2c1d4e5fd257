/*
 * Shows the reward ad's template-driven dialog on an activity's fragment manager and tracks one
 * live instance through a static weak reference. show builds a fresh dialog via create from the
 * presenter context's ad data and template id. showInstance re-shows a prepared dialog with new
 * callbacks. Both refuse to show while isShowing reports a live instance, and onDestroy clears
 * that reference so the next call can proceed. The delay is held in delayMillis and copied into
 * the presenter once the page is ready, since presenter may still be null when the dialog is
 * configured.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.webview.tachikoma.TachikomaBridge.TachikomaCallback;
import com.kwad.components.core.webview.tachikoma.dialog.TKDialog;
import com.kwad.components.core.webview.tachikoma.dialog.TKDialogHandler;
import com.kwad.components.core.webview.tachikoma.dialog.TKDialogPresenter;
import com.kwad.sdk.core.response.storage.AdTemplateInfoHelper;

import java.lang.ref.WeakReference;

import app.download.core.StringHelper;

public final class RewardDialog extends TKDialog {

    /**
     * Weak so a destroyed dialog can still be collected; it is set after every successful show and
     * nulled in onDestroy.
     */
    public static WeakReference<RewardDialog> currentInstance;
    public RewardPresenterContext rewardHolder;
    public long delayMillis;

    @Nullable
    public static RewardDialog show(RewardPresenterContext rewardPresenterContext, Activity activity, long delay
            , DialogInterface.OnDismissListener onDismissListener, TachikomaCallback tachikomaCallback
    ) {

        // Returns null with nothing shown when there is no usable activity or an earlier dialog is
        // still referenced, so callers must handle a null result.
        if (activity == null || activity.isFinishing() || isShowing()) {
            return null;
        }

        TKDialog.Builder builder = new TKDialog.Builder();
        builder.setAdResultData(rewardPresenterContext.mAdResultData);
        builder.setTemplateId(AdTemplateInfoHelper.getDialogTemplateId(rewardPresenterContext.mAdTemplate));
        RewardDialog dialog = create(rewardPresenterContext, builder);
        dialog.callback = tachikomaCallback;
        dialog.setDismissListener(onDismissListener);
        // Called before show, when presenter may still be null; the value is kept in delayMillis
        // and applied later in onPageReady.
        dialog.applyDelay(delay);
        dialog.show(activity.getFragmentManager(), StringHelper.getString(""));

        currentInstance = new WeakReference<>(dialog);
        return dialog;
    }

    /**
     * Copies the builder's ad data, template id and parameters onto a new dialog and also stores
     * the template id in the fragment arguments Bundle; rewardHolder must be set here because
     * createPresenter reads it.
     */
    public static RewardDialog create(RewardPresenterContext rewardPresenterContext, TKDialog.Builder builder) {
        RewardDialog dialog = new RewardDialog();
        dialog.rewardHolder = rewardPresenterContext;
        dialog.mAdResultData = builder.getAdResultData();
        dialog.templateId = builder.getTemplateId();
        dialog.dialogParams = builder.getDialogParams();
        dialog.extraParams = builder.getExtraParams();
        Bundle bundle = new Bundle();
        bundle.putString(StringHelper.getString(""), builder.getTemplateId());
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    public static RewardDialog showInstance(RewardDialog rewardDialog, Activity activity, long delay
            , TachikomaCallback tachikomaCallback
            , TKDialog.ResultListener resultListener
    ) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return null;
        }

        rewardDialog.callback = tachikomaCallback;
        rewardDialog.resultListener = resultListener;
        rewardDialog.show(activity.getFragmentManager(), StringHelper.getString(""));

        // Unlike show, a zero or negative delay here leaves any earlier delayMillis in place, and
        // the delay is applied after show rather than before.
        if (delay > 0) {
            rewardDialog.applyDelay(delay);
        }

        currentInstance = new WeakReference<>(rewardDialog);
        return rewardDialog;
    }

    // 仍持有存活的弹窗实例时视为正在展示
    public static boolean isShowing() {
        return currentInstance != null && currentInstance.get() != null;
    }

    private void applyDelay(long delay) {
        delayMillis = delay;
        if (presenter != null) {
            presenter.delayTime = delay;
        }
    }

    @Override
    public TKDialogPresenter createPresenter() {
        return new RewardPresenter(rewardHolder);
    }

    @Override
    public TKDialogHandler createJsHandler() {
        return new RewardDialogHandler();
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
        // Reapplies the stored delay now that the page is ready, replacing whatever value the
        // presenter held.
        presenter.delayTime = delayMillis;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference makes isShowing return false, so a new dialog may be
        // shown.
        rewardHolder = null;
        currentInstance = null;
    }
}
