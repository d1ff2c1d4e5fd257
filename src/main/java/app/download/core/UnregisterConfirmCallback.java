package app.download.core;

import com.dl.leidian.loud.speaker.setting.ui.UnRegisterAccountActivity;

public final class UnregisterConfirmCallback implements ConfirmDialog.Listener {
    public final UnRegisterAccountActivity activity;

    public UnregisterConfirmCallback(UnRegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        UnRegisterAccountActivity.doUnregister(activity);
    }

    @Override
    public void onCancel() {
    }
}
