/*
 * Wraps a loaded TTFeedAd together with its prebuilt view so it can be shown as an AdViewProvider.
 * createView makes the same view instance ready to be placed again and registers a dislike
 * callback. It then returns the view without adding it to the container.
 */
package app.download.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import org.jetbrains.annotations.NotNull;

public final class FeedAdView extends AdViewProvider {
    public final View adView;
    public final TTFeedAd feedAd;

    /**
     * The show callback is null-checked but never stored or used.
     */
    public FeedAdView(@NotNull TTFeedAd ad, @NotNull View view, @NotNull NativeAdLoader.ShowCallback mAdWrapperCallback) {
        super();
        KotlinChecks.checkArgumentNotNull(ad, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(view, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(mAdWrapperCallback, StringHelper.getString(StringHelper.getString("")));
        feedAd = ad;
        adView = view;

    }

    @NotNull
    @Override
    public View createView(@NotNull ViewGroup container, @NotNull AdRequestContext adQuery) {
        KotlinChecks.checkArgumentNotNull(container, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(adQuery, StringHelper.getString(StringHelper.getString("")));

        // A View can have only one parent, and addView throws IllegalStateException otherwise.
        // Clearing the old parent lets the caller attach the view again, though it also removes
        // any sibling views.
        if (adView.getParent() != null) {
            ViewParent viewParent = adView.getParent();

            if (viewParent == null) {
                throw new NullPointerException(StringHelper.getString(StringHelper.getString("")));
            }

            // The cast assumes the old parent is a ViewGroup; any other ViewParent throws
            // ClassCastException.
            ViewGroup parent = (ViewGroup) viewParent;

            if (parent.getChildCount() > 0) {
                parent.removeAllViews();
            }
        }
        TTNativeAd nativeAd = feedAd;
        View view = adView;
        // The dislike callback is bound to the activity that ActivityTracker4 reports as current,
        // not to the container.
        nativeAd.setDislikeCallback(ActivityTracker4.getCurrentActivity(), new DislikeCallback(view));
        return adView;
    }
}
