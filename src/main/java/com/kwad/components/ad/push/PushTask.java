/*
 * Holds one ad's push popup: it loads the popup through AdRequester and shows it on the main
 * thread when PushAdManager allows. The task is itself the Runnable posted to MAIN_HANDLER. It is
 * posted after the ad's push delay when its holder is removed (onAdUpdated, code 1000001), or 500
 * ms after a dispatch (schedulePopup, code 1000002). When run, it waits for any showing popup to
 * close, checks isPushAllowed again, and shows its popup at most once. The static isLoading flag
 * is shared by all tasks, so only one load runs at a time.
 */
package com.kwad.components.ad.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.popup.callback.PopupListener;
import com.kwad.components.core.popup.manager.PopupManager;
import com.kwad.components.core.popup.manager.PopupStateListener;
import com.kwad.components.core.adload.AdRequester;
import com.kwad.components.core.adload.AdResultItem;
import com.kwad.components.core.internal.api.AdHolder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SpHelper;

import java.util.List;

import app.download.core.StringHelper;

public final class PushTask implements Runnable {

    /**
     * Bound to the main looper so run and tryShowPopup execute on the UI thread; being shared, its
     * hasMessages checks cover every task's queued messages.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Set when a load starts; after a usable popup loads it stays true until tryShowPopup clears
     * it, blocking other tasks' loads meanwhile.
     */
    public static volatile boolean isLoading;

    public final AdTemplate adTemplate;

    @Nullable
    public PushAdPopup popup;
    /**
     * Keeps the popup from showing twice when several queued messages run the same task.
     */
    public boolean popupShown = false;
    public final long delayMillis;

    public PushTask(@NonNull AdHolder adHolder) {
        adTemplate = adHolder.getAdTemplate();
        // Read once from the ad info and used as the delay of the show queued by onAdUpdated.
        delayMillis = AdTemplateChecker.getPushDelay(AdInfoHelper.getAdInfo(adTemplate));
        Logger2.d(StringHelper.getString(""),
                StringHelper.getString("") + adTemplate.hashCode() + StringHelper.getString("") + delayMillis);
    }

    public static void sendDelayedMessage(int code, Runnable runnable, long delayMs) {
        // Obtaining the message with a callback makes the handler call runnable.run() instead of
        // handleMessage; the what code lets schedulePopup detect pending messages.
        Message message = Message.obtain(MAIN_HANDLER, runnable);
        message.what = code;
        MAIN_HANDLER.sendMessageDelayed(message, delayMs);
    }

    public final void onAdUpdated(AdHolder adHolder) {
        AdTemplate newTemplate = adHolder.getAdTemplate();
        // Every task receives every removed holder, so a task returns unless the template is its
        // own.
        if (!newTemplate.equals(adTemplate)) {
            Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }

        Logger2.d(StringHelper.getString(""),
                StringHelper.getString("") + delayMillis + StringHelper.getString("") + newTemplate.hashCode());

        // For example, with a push delay of 3000, run fires 3000 ms after the holder is removed.
        if (adHolder.supportPushAd()) {
            sendDelayedMessage(1000001, this, delayMillis);
        }
    }

    public final void loadPopup() {
        Logger2.w(StringHelper.getString(""), StringHelper.getString("") + isLoading);
        // Only one load runs at a time across all tasks; a task skipped here gets no popup to
        // show.
        if (isLoading) {
            return;
        }

        // Without a scene there is nothing to request, and isLoading is left untouched.
        if (adTemplate.mAdScene == null) {
            return;
        }

        isLoading = true;

        AdRequester.requestSingle(adTemplate.mAdScene, new AdRequester.Callback2() {

            @Override
            public final void onRequestResult(int resultCode) {
            }

            @Override
            public final void onAdsLoaded(@Nullable List<AdResultItem> list) {
                Logger2.d(StringHelper.getString(""), StringHelper.getString("") + list);
                if (list != null && list.size() > 0) {
                    // Only the first returned ad is used for the popup.
                    AdTemplate popupTemplate = list.get(0).getAdTemplate();
                    // An unavailable popup frees the flag for other tasks and leaves popup null.
                    if (!AdTemplateChecker.isPopupAvailable(AdInfoHelper.getAdInfo(popupTemplate))) {
                        isLoading = false;
                        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
                        return;
                    }

                    Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
                    Context context = ServiceProvider.getContext();
                    popup = new PushAdPopup(context, popupTemplate);
                } else {
                    // A null or empty result likewise frees the flag.
                    isLoading = false;
                }
            }

            @Override
            public final void onError(int code, String msg) {
                Logger2.d(StringHelper.getString(""), StringHelper.getString("") + msg);
                isLoading = false;
            }
        });
    }

    public final void schedulePopup() {
        Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
        // Only schedule when no delayed show is already pending
        if (!MAIN_HANDLER.hasMessages(1000001)) {
            Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
            // Several dispatches before this fires each add a message; popupShown keeps the extra
            // runs from showing twice.
            sendDelayedMessage(1000002, this, 500);
        }
    }

    @MainThread
    private void tryShowPopup() {
        PushAdManager manager = PushAdManager.getInstance();
        // Checked again at show time because a holder or proxy may have appeared since scheduling.
        if (!manager.isPushAllowed()) {
            Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
            return;
        }

        // Cleared before the show check so other tasks can load even if this popup cannot show.
        isLoading = false;

        // If canShow is false, popupShown stays unset, so a later run may try again.
        if (!popupShown && popup != null && popup.canShow()) {
            popupShown = true;
            popup.show(new PopupListener() {
                @Override
                public final void onShow() {
                    // The show time is saved and the coordinator notified only once the popup is
                    // actually visible.
                    SpHelper.setLastPushTime(System.currentTimeMillis());
                    PushAdCoordinator.getInstance().onPushStarted();
                }

                @Override
                public final void onClose() {
                    Logger2.d(StringHelper.getString(""), StringHelper.getString(""));
                    PushAdCoordinator.getInstance().onPushClosed();
                    // After closing, the task leaves the manager's list so later dispatches skip
                    // it.
                    PushAdManager.getInstance().removeTask(PushTask.this);
                }
            });
        }
    }

    @Override
    public final void run() {
        // Wait until the currently showing popup is dismissed
        if (PopupManager.getInstance().isShowing()) {
            // The listener removes itself on dismiss, so it triggers tryShowPopup only once.
            PopupManager.getInstance().addListener(new PopupStateListener() {
                @Override
                public final void onDismiss() {
                    PopupManager.getInstance().removeListener(this);
                    tryShowPopup();
                }
            });
        } else {
            tryShowPopup();
        }
    }
}
