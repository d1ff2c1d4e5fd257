// Stand-in for the ad-download library's response check of a validator stage (renamed): a response that arrives with a body counts as found, an error does not.
package app.download.core;

import android.text.TextUtils;

public class ValidationCallback implements LogSink {
    public final ValueValidator validator;
    public final boolean[] found;

    public ValidationCallback(ValueValidator validator, boolean[] found) {
        this.validator = validator;
        this.found = found;
    }

    @Override
    public void onMessage(String message) {
        found[0] = !TextUtils.isEmpty(message);
    }

    @Override
    public void onError(Throwable throwable) {
        found[0] = false;
    }
}
