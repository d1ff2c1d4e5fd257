package app.download.core;

import android.text.TextUtils;

import com.dl.leidian.loud.speaker.bean.TTAttributionInfoBean;

public final class AttributionCallback extends ResultCallback {

    @Override
    public void onSuccess(Object o) {
        TTAttributionInfoBean bean = (TTAttributionInfoBean) o;
        AppLog.logChunkedError(StringDecoder.decode(""), StringDecoder.decode("") + bean);

        if (bean != null && bean.getCode() == 0 && TextUtils.equals(bean.getConvertSource(), StringDecoder.decode("")))
        {
            Prefs.saveBoolean(StringDecoder.decode(""), true);
            SettingsStore.getInstance().setValue(StringDecoder.decode(""));
        } else {
            SettingsStore.getInstance().setValue(StringDecoder.decode(""));
        }
    }

    @Override
    public void onError(ErrorCodeException error) {
        String tag = StringDecoder.decode("");
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
        Object msg = error.errorMsg;
        AppLog.logChunkedError(tag, builder.append(msg == null ? "" : msg.toString()).toString());
    }
}
