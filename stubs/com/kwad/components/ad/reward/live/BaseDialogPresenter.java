// Stand-in for the ad SDK's card presenter base of the reward dialogs: holds the bound card and hands it to the subclass
package com.kwad.components.ad.reward.live;

import android.view.ViewGroup;

public abstract class BaseDialogPresenter {
    public CardModel cardModel;

    public abstract ViewGroup getRootView();

    public final void bindCard(CardModel model) {
        cardModel = model;
        onBindCard(model);
    }

    public void onBindCard(CardModel model) {
    }
}
