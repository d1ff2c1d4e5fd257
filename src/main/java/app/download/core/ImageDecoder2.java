package app.download.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieImageAsset;

/**
 * Supplies bitmaps for image assets.
 */
public interface ImageDecoder2 {
  /**
   * Returns the {@link Bitmap} for the given ImageAsset, or null.
   */
  @Nullable
  Bitmap decode(LottieImageAsset imageAsset);
}
