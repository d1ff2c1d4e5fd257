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
}
