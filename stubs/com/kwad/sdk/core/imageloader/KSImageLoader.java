// Stand-in for the ad SDK's image loader: nothing is fetched, the view shows the placeholder it is given
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class KSImageLoader {
    private KSImageLoader() {
    }

    public static void loadCircleIcon(ImageView imageView, String url, Drawable placeholder) {
        if (imageView != null) {
            imageView.setImageDrawable(placeholder);
        }
    }

    public static void loadImage(ImageView imageView, String url, Drawable placeholder) {
        if (imageView != null) {
            imageView.setImageDrawable(placeholder);
        }
    }

    /** The app icon of an ad; nothing is fetched here, so the view keeps what it shows. */
    public static void loadAppIcon(ImageView imageView, String url, com.kwad.sdk.core.response.model.AdTemplate adTemplate, int cornerRadius) {
    }
}
