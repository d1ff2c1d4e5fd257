/*
 * Supplies a feed ad's view for a container and passes the ad's click and show events to a
 * ShowCallback. createView first registers the listener, then fetches the feed view, detaches it
 * from any earlier parent, stores it in feedView and returns it. On a dislike, the container is
 * hidden and emptied. The parent of the stored feed view is also cleared, or the parent of a
 * freshly fetched view when none is stored.
 */
package app.download.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kwad.sdk.api.KsFeedAd;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KsFeedAdHolder extends AdViewProvider {
    /**
     * May be null when the holder is built; createView then fails on it before doing anything
     * else.
     */
    public final KsFeedAd feedAd;
    public final NativeAdLoader.ShowCallback adListener;
    /**
     * Set by createView; the dislike handler uses it to find which parent group to clear.
     */
    public View feedView;
    public int randomBound;


    @Override
    @NotNull
    public View createView(@NotNull ViewGroup container, @NotNull AdRequestContext options) {
        KotlinChecks.checkArgumentNotNull(container, StringHelper.getString(StringHelper.getString("")));
        KotlinChecks.checkArgumentNotNull(options, StringHelper.getString(StringHelper.getString("")));
        AdLogger.debug(StringHelper.getString(StringHelper.getString("")));
        // A null feedAd fails here, before any listener is attached.
        if (this.feedAd == null) {
            KotlinChecks.throwJavaNpe();
        }

        // Click and show events go straight to adListener; only a dislike is handled here.
        this.feedAd.setAdInteractionListener(new FeedAdListener() {
            @Override
            public void onAdClicked() {
                KsFeedAdHolder.this.adListener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                KsFeedAdHolder.this.adListener.onShow();
            }

            @Override
            public void onDislikeClicked() {
                try {
                    // The container is hidden and emptied first, so the ad is already off screen
                    // even if the parent lookup below throws.
                    container.setVisibility(View.GONE);
                    container.removeAllViews();
                  // This new view is used only when no view was stored, and in the log line.
                  View freshView = KsFeedAdHolder.this.feedAd.getFeedView(container.getContext());
                    ViewGroup group;
                    if (KsFeedAdHolder.this.feedView != null) {
                        if (KsFeedAdHolder.this.feedView == null) {
                            KotlinChecks.throwJavaNpe();
                        }

                        ViewParent parent = KsFeedAdHolder.this.feedView.getParent();
                        if (parent == null) {
                            throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
                        }

                        group = (ViewGroup) parent;
                        if (KsFeedAdHolder.this.feedView == null) {
                            KotlinChecks.throwJavaNpe();
                        }

                        KsFeedAdHolder.this.feedView.setVisibility(View.GONE);
                    } else {
                        if (freshView == null) {
                            KotlinChecks.throwJavaNpe();
                        }

                        ViewParent parent = freshView.getParent();
                        if (parent == null) {
                            throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
                        }

                        group = (ViewGroup) parent;
                        freshView.setVisibility(View.GONE);
                    }

                    // The chosen view's parent group is emptied and hidden; when that parent is
                    // the container itself, this repeats the earlier step without harm.
                    group.removeAllViews();
                    group.setVisibility(View.GONE);
                    AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + freshView + StringHelper.getString(StringHelper.getString("")) + group);
                } catch (Exception e) {
                    AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
        View view = this.feedAd.getFeedView(container.getContext());
        // Android allows a view only one parent, so a feed view still attached from an earlier
        // call is detached by clearing its old group.
        if (view != null && view.getParent() != null) {
            ViewParent parent = view.getParent();
            if (parent == null) {
                throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
            }

            ViewGroup group = (ViewGroup) parent;
            if (group.getChildCount() > 0) {
                group.removeAllViews();
            }
        }

        // feedView keeps the latest returned view; a null view fails here instead of being
        // returned.
        this.feedView = view;
        if (this.feedView == null) {
            KotlinChecks.throwJavaNpe();
        }

        return this.feedView;
    }

    public KsFeedAdHolder(@Nullable KsFeedAd feedAd, @NotNull NativeAdLoader.ShowCallback adListener) {
        super();
        KotlinChecks.checkArgumentNotNull(adListener, StringHelper.getString(StringHelper.getString("")));
        this.feedAd = feedAd;
        this.adListener = adListener;
        this.randomBound = 12333;
        if (this.feedAd == null) {
            Random random = new Random();
            int bound = 1312;
            if (random.nextInt(this.randomBound) > 10) bound = 11;
            random.nextInt(bound);
        }
    }
}
