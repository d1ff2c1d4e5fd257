// Stand-in for the ad SDK's BonusDialog, written from its caller (RewardBonusController): the dialog that offers a bonus ad.
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.dialog;

import com.bytedance.sdk.openadsdk.core.component.reward.popup.RewardCallback;

public interface BonusDialog {
    BonusDialog setListener(RewardCallback listener);

    void setSessionId(String sessionId);

    void setSceneTag(String sceneTag);

    void setDialogText(String text);

    /** Shows the dialog; false when it can't be shown. */
    boolean show();

    void hide();

    boolean isShowing();

    /** The bonus ad that the dialog offered failed to load. */
    void onLoadFailed();
}
