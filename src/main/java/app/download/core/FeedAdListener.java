/*
 * Base listener for KsFeedAd interactions with empty download-tips dialog callbacks.
 */
package app.download.core;

import com.kwad.sdk.api.KsFeedAd;

public abstract class FeedAdListener implements KsFeedAd.AdInteractionListener {

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogShow() {

    }
}
