// Stand-in for the ad SDK's presenter base of the download tips dialog: created on the dialog's root view, then bound to and unbound from the dialog's state
package com.kwad.components.core.downloadtips;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public abstract class DownloadTipsBasePresenter {
    public CallerContext callerContext;
    private View rootView;

    public void create(View rootView) {
        this.rootView = rootView;
        onCreate();
    }

    public void bind(CallerContext callerContext) {
        this.callerContext = callerContext;
        onBind();
    }

    public void unbind() {
        onUnbind();
    }

    public void destroy() {
        onDestroy();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    /** The dialog's state its presenters share. */
    public static class CallerContext {
        public DownloadTipsDialog tipsDialog;
        public DownloadTipsDialog.WebCardParams pageInfo;
        public AdTemplate mAdTemplate;
        public FrameLayout mRootContainer;
        public ApkDownloadHelper mApkDownloadHelper;
    }
}
