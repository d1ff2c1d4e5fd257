/*
 * Handles the two buttons of a tips dialog for SettingActivity. The left button does nothing. The
 * right button makes the activity navigate and then calls UserSession.checkLogin. On success it
 * waits one second before it dismisses the loading dialog and shows a notice. On failure it shows
 * a notice at once.
 */
package app.download.core;

import com.dl.leidian.loud.speaker.setting.ui.SettingActivity;

import org.jetbrains.annotations.Nullable;

public final class SettingClickHandler implements CommonTipsDialog.ClickListener {
    public final SettingActivity activity;

    public SettingClickHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        activity.navigate(StringHelper.getString("") , false);

        UserSession.checkLogin(new LogoutCallback() {

            @Override
            public void onSuccess() {
                AppInitializer initializer = AppInitializer.Holder.INSTANCE;
                KotlinChecks.checkNotNullField(initializer, StringHelper.getString(""));
                Runnable task = new Runnable() {
                    @Override
                    public final void run() {
                        LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();
                        ToastHelper.showNotice(StringHelper.getString(""));
                    }
                };
                // The task waits 1000 ms and runs on the initializer's mainHandler, so the
                // dismissal and the toast happen on that handler's thread.
                initializer.mainHandler.postDelayed(task, 1000L);
            }

            @Override
            public void onFailure(@Nullable String message) {
                ToastHelper.showNotice(StringHelper.getString(""));
            }

        });
    }
}
