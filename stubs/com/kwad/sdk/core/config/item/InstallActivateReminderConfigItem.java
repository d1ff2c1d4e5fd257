// Stand-in for the ad SDK's model InstallActivateReminderConfigItem: fields its parsers read and write
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.json.JsonParsable;

public class InstallActivateReminderConfigItem extends JsonParsable {

    public static class InstallActivateReminderConfig extends JsonParsable {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
