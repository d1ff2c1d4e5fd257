/*
 * Six on/off switches, all true by default, with a toString() that renders their current values as
 * text.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class SwitchFlags {

    
    public boolean enableClick = true;
    public boolean enableSkip = true;
    public boolean enableMute = true;
    public boolean enableReplay = true;
    public boolean enableClose = true;
    public boolean enableTimer = true;

    @Override
    public String toString() {
        // The text starts from a prefix string, and five flags are appended through
        // UiStringHelper. The sixth, enableTimer, is appended directly and followed by '}' to
        // close the text.
        final StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendBooleanAndDecodedString(sb, this.enableClick, "");
        UiStringHelper.appendBooleanAndDecodedString(sb, this.enableSkip, "");
        UiStringHelper.appendBooleanAndDecodedString(sb, this.enableMute, "");
        UiStringHelper.appendBooleanAndDecodedString(sb, this.enableReplay, "");
        UiStringHelper.appendBooleanAndDecodedString(sb, this.enableClose, "");
        return sb.append(this.enableTimer).append('}').toString();
    }
}
