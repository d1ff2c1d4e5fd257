// Stand-in for the ad SDK's model RewardDialog: fields its parsers read and write, and the listener of its actions
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.json.JsonParsable;

public class RewardDialog extends JsonParsable {

    public interface RewardActionListener {
        void onAction(int actionType, int area);
    }

    /** The model of the reward page's dialog: the plain style, with the given text. */
    public static RewardDialogModel createDialog(RewardPresenterContext ctx, String content) {
        RewardDialogModel model = new RewardDialogModel();
        model.content = content;
        return model;
    }

    /** Listener of the reward page's dialog; each step does nothing unless overridden. */
    public abstract static class RewardEndCardListener {
        public void onClose(boolean auto) {
        }

        public void onDismiss() {
        }

        public void onHide() {
        }

        public void onProgressChanged(int progress, int total) {
        }

        public void onShow() {
        }

        public void onStart() {
        }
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

        public int getStyle() {
            return style;
        }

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
