/*
 * Adapts a feed ad's interaction callbacks to a FeedAdNotifier: click and show are forwarded
 * one-to-one, a dislike becomes two notifications, and the download tips dialog events do nothing.
 */
package app.download.core;

import com.kwad.sdk.api.KsFeedAd;

import java.util.HashMap;

public class KsFeedAdListener implements KsFeedAd.AdInteractionListener {

    public final FeedAdNotifier delegate;

    public KsFeedAdListener(FeedAdNotifier delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdClicked() {
        delegate.notifyOnClickAd();
    }

    @Override
    public void onAdShow() {
        delegate.notifyOnShowAd();
    }

    @Override
    public void onDislikeClicked() {
        delegate.notifyDislikeClick(StringHelper.getString(""), new HashMap<>());
        // Follows the dislike click with a select at index -1, since this callback reports no
        // chosen option.
        delegate.notifyDislikeSelect(-1, StringHelper.getString(""));
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }
}
