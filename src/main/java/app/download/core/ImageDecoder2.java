package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Supplies bitmaps for image assets.
 */
public interface ImageDecoder2 {
  /**
   * Returns the {@link Bitmap} for the given ImageAsset, or null.
   */
  @Nullable
  Bitmap decode(ImageAsset imageAsset);
}
