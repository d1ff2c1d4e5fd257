/*
 * Receives the outcome of account unregistration for UnRegisterAccountActivity. A result shows a
 * notice. A cancel waits two seconds on AppInitializer's main handler, then dismisses the loading
 * dialog, shows a notice and finishes the activity.
 */
package app.download.core;

import com.dl.leidian.loud.speaker.setting.ui.UnRegisterAccountActivity;

import org.jetbrains.annotations.Nullable;

public final class UnregisterPresenter implements ResultListener3 {

    public final UnRegisterAccountActivity activity;

    @Override
    public void onResult(@Nullable String result) {
        ToastHelper.showNotice(StringHelper.getString(""));
    }

    @Override
    public void onCancel() {
        AppInitializer instance = AppInitializer.Holder.INSTANCE;
        KotlinChecks.checkNotNullField(instance, StringHelper.getString(""));
        // The delayed Runnable holds the activity reference for the 2000 ms until it runs.
        instance.mainHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (activity == null) throw null;
                LoadingDialogHelper.Holder.INSTANCE.dismiss();
                ToastHelper.showNotice(StringHelper.getString(""));
                activity.finish();
            }
        }, 2000L);
    }

    public UnregisterPresenter(UnRegisterAccountActivity activity) {
        this.activity = activity;
    }
}
