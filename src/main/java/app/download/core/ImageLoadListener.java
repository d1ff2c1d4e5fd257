/*
 * Universal Image Loader listener whose constructor ignores its URL and ImageView arguments and
 * whose four loading callbacks are all empty. Attaching it changes nothing about how an image
 * loads.
 */
package app.download.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ImageLoadListener implements ImageLoadingListener {
    public ImageLoadListener(String url,ImageView iv) {

    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

}
