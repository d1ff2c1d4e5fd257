/*
 * Handles the two buttons of a CommonTipsDialog: each records an analytics event, and the left one
 * also shows a notice toast.
 */
package app.download.core;

/**
 * 分析回调
 */
public final class AnalyticsCallback implements CommonTipsDialog.ClickListener {

    @Override
    public void onRightClick() {
        AnalyticsLogger.onEvent(StringHelper.getString(""));
    }

    @Override
    public void onLeftClick() {
        AnalyticsLogger.onEvent(StringHelper.getString(""));
        ToastHelper.showNotice(StringHelper.getString(""));
    }

}
