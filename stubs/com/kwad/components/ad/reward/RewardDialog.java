// Stand-in for the ad SDK's model RewardDialog: fields its parsers read and write, and the listener of its actions
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.json.JsonParsable;

public class RewardDialog extends JsonParsable {

    public interface RewardActionListener {
        void onAction(int actionType, int area);
    }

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
        public String avatarUrl;
        public String content;
        public String contentDetail;
        public int detailCount;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContentDetail() {
            return contentDetail;
        }
    }
}
