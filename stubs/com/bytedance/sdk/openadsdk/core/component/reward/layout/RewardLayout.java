// Stand-in for the ad SDK's reward screen layout: a frame whose close control can be shown or hidden.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import android.content.Context;
import android.widget.FrameLayout;

public class RewardLayout extends FrameLayout {
    private int closeVisibility = VISIBLE;

    public RewardLayout(Context context) {
        super(context);
    }

    public void setCloseVisibility(int visibility) {
        this.closeVisibility = visibility;
    }

    public void setContentHidden(boolean hidden) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(hidden ? INVISIBLE : VISIBLE);
        }
    }

    public int getCloseVisibility() {
        return closeVisibility;
    }

    // The top bar, the bottom bar and the action button of the layout: none is built here, so only their states are kept
    public int topVisibility = VISIBLE;
    public int bottomVisibility = VISIBLE;
    public int buttonVisibility = VISIBLE;

    public void setTopVisibility(int visibility) {
        this.topVisibility = visibility;
    }

    public void setBottomVisibility(int visibility) {
        this.bottomVisibility = visibility;
    }

    public void setButtonVisibility(int visibility) {
        this.buttonVisibility = visibility;
    }
}
