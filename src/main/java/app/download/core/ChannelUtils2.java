/*
 * Returns the channel string: excluded devices get a value from StringHelper, and every other
 * path, with or without a context, returns the ChannelConfig.channel field.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

public class ChannelUtils2 {

    static {
        StringHelper.getString("");
    }

    public static String getChannel(Context context) {
        if (DeviceChecks.isExcludedDevice()) {
            return StringHelper.getString("");
        } else {
            if (context == null) {
                return ChannelConfig.channel;
            }
            String ch = ChannelConfig.channel;
            if (TextUtils.isEmpty(ch)) {
                ch = ChannelConfig.channel;
            }
            return ch;
        }
    }
}
