/*
 * Dialog click listener for the account-unregistration screen: the right button runs the
 * activity's unregister routine, and the left button does nothing.
 */
package app.download.core;

import com.dl.leidian.loud.speaker.setting.ui.UnRegisterAccountActivity;

public final class UnregisterConfirmCallback implements CommonTipsDialog.ClickListener {
    public final UnRegisterAccountActivity activity;

    public UnregisterConfirmCallback(UnRegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        UnRegisterAccountActivity.doUnregister(activity);
    }

    @Override
    public void onLeftClick() {
    }
}
