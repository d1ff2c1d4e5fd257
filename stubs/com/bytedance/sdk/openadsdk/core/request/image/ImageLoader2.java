// Stand-in for the ad SDK's image loader: fetches the image over HTTP on a worker thread and decodes it to a Bitmap.
package com.bytedance.sdk.openadsdk.core.request.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bytedance.sdk.component.image.ImageListener;
import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.openadsdk.media.ImageSource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageLoader2 {
    public interface ImageCallback {
        void onSuccess(ImageResponse imageResponse, AdLoadResult result);

        void onError(int code, String message, Throwable throwable);
    }

    public void loadImage(final ImageSource source, final ImageCallback callback, int width, int height, String tag,
                          int loadType, ImageListener imageListener, boolean forceNetwork) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    if (source == null || source.getUrl() == null) {
                        callback.onError(-1, "no image url", null);
                        return;
                    }
                    connection = (HttpURLConnection) new URL(source.getUrl()).openConnection();
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        callback.onError(code, connection.getResponseMessage(), null);
                        return;
                    }
                    Map<String, String> headers = new HashMap<>();
                    for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                        if (header.getKey() != null && !header.getValue().isEmpty()) {
                            headers.put(header.getKey(), header.getValue().get(0));
                        }
                    }
                    Bitmap bitmap;
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    callback.onSuccess(new ImageResponse(bitmap, headers, false), new AdLoadResult(bitmap != null));
                } catch (Throwable e) {
                    callback.onError(-1, e.toString(), e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
