// Stand-in for the ad SDK's reward page card base: inflates the card from its stub in the page, binds the card model
package com.kwad.components.ad.reward.live;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public abstract class BaseCard {
    public View rootView;
    public CardModel cardModel;

    public void inflateStub(ViewGroup parent, int stubId, int rootId) {
        View stub = parent.findViewById(stubId);
        if (stub instanceof ViewStub) {
            rootView = ((ViewStub) stub).inflate();
        } else {
            rootView = parent.findViewById(rootId);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public void bind(CardModel model) {
        cardModel = model;
    }

    public void onScreenChanged(boolean isVerticalScreen) {
    }

    public void onUnbind() {
    }
}
