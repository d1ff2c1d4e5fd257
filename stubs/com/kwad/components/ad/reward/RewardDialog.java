// Stand-in for the ad SDK's model RewardDialog: fields its parsers read and write
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.json.JsonParsable;

public class RewardDialog extends JsonParsable {

    public static class RewardDialogModel extends JsonParsable {
        public int style;
        public String title;
        public String leftText;
        public String rightText;
        public String closeText;
        public String continueText;
        public String cancelText;
        public String confirmText;
        public String tipText;
        public String hintText;
    }
}
