/*
 * Contract for reusing Bitmaps by width, height and config: get and getBitmap return non-null
 * bitmaps, put hands one back, and trimMemory and clearMemory release pooled ones.
 */
package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    @NonNull
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    void trimMemory(int level);

    void clearMemory();
}
