/*
 * When run, shows the image at a URL in a plain dialog over the resumed activity and reports show,
 * click and close to the ad listener. It does nothing if no activity is resumed or that activity
 * is finishing.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class BottomInterstitialAd extends BaseTask2 {
    public final String imageUrl;
    public final BaseAdController.AdEventListener listener;

    public BottomInterstitialAd(String imageUrl, BaseAdController.AdEventListener listener) {
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    public void run() {
        Activity activity = ActivityTracker4.getResumedActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader loader = ImageLoader.getInstance();
        // Universal Image Loader must be initialised before displayImage, so a default
        // configuration is set up on first use.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(activity));
        }
        loader.displayImage(imageUrl, image);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(image);
        // A click reports onAdClicked and then dismisses, so the dismiss listener also reports
        // onAdClosed right after it.
        image.setOnClickListener(v -> {
            listener.onAdClicked();
            dialog.dismiss();
        });
        dialog.setOnDismissListener(d -> listener.onAdClosed());
        dialog.show();
        // onShow is reported right after dialog.show, before the asynchronously loaded image has
        // necessarily appeared.
        listener.onShow();
    }
}
