/*
 * On every click, passes the activity it holds to UnRegisterAccountActivity.showUnregisterDialog.
 */
package app.download.core;

import android.view.View;

import com.dl.leidian.loud.speaker.setting.ui.UnRegisterAccountActivity;

/**
 * 注销账号点击监听器
 *
 * @description 注销账号点击监听器
 */
public final class UnRegisterClickListener implements View.OnClickListener {
    public final UnRegisterAccountActivity activity;

    public UnRegisterClickListener(UnRegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        UnRegisterAccountActivity.showUnregisterDialog(this.activity);
    }
}
