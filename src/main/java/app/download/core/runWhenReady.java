/*
 * Runs a Callback2 at once when AdConfigManager2.canShowAd allows it. Otherwise it sets a dialog
 * id on MainViewModel.instance, shows a notice, and does not run the callback. The Dialog
 * superclass is constructed with a null context through the protected constructor.
 */
package app.download.core;

import android.app.Dialog;

/**
 * 业务工具方法：运行时就绪检查辅助类
 *
 * @description 条件满足时执行回调，否则给出提示
 */
public class runWhenReady extends Dialog {

    public static void runWhenReady(Callback2 f) {
        if (AdConfigManager2.canShowAd()) {
            f.run();
            return;
        }

        MainViewModel.instance.setDialogId(StringHelper.getString(""));
        ToastHelper.showNotice(StringHelper.getString(""));
    }

    public interface Callback2 {
        void run();
    }

    protected runWhenReady() {
        super(null);
    }
}
