// Stand-in for the ad SDK's ad click hub: keeps the listeners waiting for a clicked creative; there is no ad page or download here, so a click opens nothing and only the click's own listener is told
package com.kwad.components.core.smallappjump;

import android.content.Context;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.webview.tachikoma.handler.SubscribeHandler;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdClickReporter {
    private static final List<SubscribeHandler.CreativeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private AdClickReporter() {
    }

    public static void register(SubscribeHandler.CreativeListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(SubscribeHandler.CreativeListener listener) {
        LISTENERS.remove(listener);
    }

    public static void showDialog(AdDialogData data) {
        Logger2.d("AdClickReporter", "no ad page to show");
    }

    public static void handleAdClick(AdDialogData data) {
        showDialog(data);
        if (data.clickListener != null) {
            data.clickListener.onAdClicked();
        }
    }

    public interface AdClickListener {
        void onAdClicked();
    }

    public static final class AdDialogData {
        public final Context context;
        public AdTemplate adTemplate;
        public int style;
        public boolean closeable;
        public boolean clickable;
        public boolean fullScreen;
        public int confirmType;
        public boolean dialogHandled;
        public ApkDownloadHelper apkDownloadHelper;
        public boolean autoOpen;
        public int clickArea;
        public AdClickListener clickListener;

        public AdDialogData setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
            this.apkDownloadHelper = apkDownloadHelper;
            return this;
        }

        public AdDialogData setAutoOpen(boolean autoOpen) {
            this.autoOpen = autoOpen;
            return this;
        }

        public AdDialogData setClickArea(int clickArea) {
            this.clickArea = clickArea;
            return this;
        }

        public AdDialogData setClickListener(AdClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public AdDialogData(Context context) {
            this.context = context;
        }

        public AdDialogData setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public AdDialogData setStyle(int style) {
            this.style = style;
            return this;
        }

        public AdDialogData setCloseable(boolean closeable) {
            this.closeable = closeable;
            return this;
        }

        public AdDialogData setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public AdDialogData setDialogHandled(boolean dialogHandled) {
            this.dialogHandled = dialogHandled;
            return this;
        }

        public AdDialogData setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }
    }
}
