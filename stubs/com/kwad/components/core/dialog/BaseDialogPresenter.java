// Stand-in for the ad SDK's presenter base of the confirm dialog: binds to the dialog's content view and its ad
package com.kwad.components.core.dialog;

import android.view.View;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.storage.AdInfoHelper;

public class BaseDialogPresenter {
    public ConfirmDialogFragment mFragment;
    public AdInfo mAdInfo;
    public View mRootView;

    public void bind(View rootView, ConfirmDialogFragment fragment) {
        mRootView = rootView;
        mFragment = fragment;
        mAdInfo = AdInfoHelper.getAdInfo(fragment.adData.getAdTemplate());
        onCreate();
        refreshContent();
    }

    public void onCreate() {
    }

    public void refreshContent() {
    }

    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }
}
