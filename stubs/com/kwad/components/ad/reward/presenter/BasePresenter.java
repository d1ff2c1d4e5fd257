// Stand-in for the ad SDK's reward page presenter base: created on the page's root view, then bound to and unbound from the page state
package com.kwad.components.ad.reward.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.components.ad.reward.RewardPresenterContext;

public abstract class BasePresenter {
    public RewardPresenterContext rewardContext;
    private View rootView;

    public void create(View rootView) {
        this.rootView = rootView;
        onCreate();
    }

    public void bind(RewardPresenterContext rewardContext) {
        this.rewardContext = rewardContext;
        onBind();
    }

    public void unbind() {
        onUnbind();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }
}
