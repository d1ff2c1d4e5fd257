/*
 * Handles the answer to an attribution query. On success it logs the bean and stores a setting
 * whose value depends on whether the code is 0 and the conversion source matches; only on a match
 * is a boolean pref also set. On error it logs the error message.
 */
package app.download.core;

import android.text.TextUtils;

import com.dl.leidian.loud.speaker.bean.TTAttributionInfoBean;

public final class AttributionCallback extends ResultCallback7 {

    @Override
    public void onSuccess(Object o) {
        TTAttributionInfoBean bean = (TTAttributionInfoBean) o;
        AppLog.logChunkedError(StringHelper.getString(""), StringHelper.getString("") + bean);

        // A null bean, a nonzero code or a different convert source all take the else branch,
        // which stores the other value and sets no boolean pref.
        if (bean != null && bean.getCode() == 0 && TextUtils.equals(bean.getConvertSource(), StringHelper.getString("")))
        {
            Prefs.putBoolean(StringHelper.getString(""), true);
            SettingsStore.getInstance().setValue(StringHelper.getString(""));
        } else {
            SettingsStore.getInstance().setValue(StringHelper.getString(""));
        }
    }

    @Override
    public void onError(ErrorCodeException error) {
        String tag = StringHelper.getString("");
        StringBuilder builder = new StringBuilder().append(StringHelper.getString(""));
        Object msg = error.errorMsg;
        // A null errorMsg is logged as an empty suffix instead of the text null.
        AppLog.logChunkedError(tag, builder.append(msg == null ? "" : msg.toString()).toString());
    }
}
