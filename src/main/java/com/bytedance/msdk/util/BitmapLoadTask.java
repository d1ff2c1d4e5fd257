/*
 * Downloads an image from a URL on a background thread and shows it in an ImageView.
 * doInBackground passes its arguments to downloadBitmap, which fetches and decodes the first URL.
 * The Object-typed onPostExecute casts the result to the Bitmap overload, which sets it on the
 * view or calls Logger2.logVerbose when the result is null.
 */
package com.bytedance.msdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.download.core.StringHelper;

import com.bytedance.sdk.component.thread.pool.BackgroundTask;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapLoadTask extends BackgroundTask {

    /**
     * The target ImageView.
     */
    public SoftReference<ImageView> imageViewRef;

    /**
     * Constructs a new BitmapLoadTask
     *
     * @param imageView The target ImageView
     */
    public BitmapLoadTask(ImageView imageView) {
        // A soft reference keeps a pending task from holding the view alive; if the view has been
        // cleared by the time the result arrives, the bitmap is not set.
        imageViewRef = new SoftReference<>(imageView);
    }

    /**
     * Downloads the Bitmap, does not perform any validation.
     *
     * @param urls The url from which to download the Bitmap
     * @return The bitmap downloaded from the given url
     */
    public Bitmap downloadBitmap(String... urls) {
        // Only the first URL is used; a null one returns null without opening a connection.
        String url = urls[0];
        if (null == url) {
            return null;
        }
        Bitmap bitmap = null;
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        try {
            URL uri = new URL(url);
            urlConnection = (HttpURLConnection) uri.openConnection();
            urlConnection.setRequestMethod(StringHelper.getString(""));
            urlConnection.connect();
            int code = urlConnection.getResponseCode();
            // Any status other than 200 returns null, a body BitmapFactory cannot decode also
            // yields null, and any thrown error is logged with null returned.
            if (code == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
        }
        return bitmap;
    }

    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            if (imageViewRef.get() != null) {
                imageViewRef.get().setImageBitmap(bitmap);
            }
        } else {
            Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // The arguments must be an actual String[] array, otherwise this cast throws
        // ClassCastException.
        return downloadBitmap((String[]) objects);
    }

    @Override
    public void onPostExecute(Object result) {
        onPostExecute((Bitmap) result);
    }
}
