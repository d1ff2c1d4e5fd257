package app.download.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Creates {@link Content}s.
 */
public interface ContentFactory {

  /**
   * Create a {@link Content} for the given drawable and layer. May return null.
   */
  @Nullable
  Content createContent(LottieDrawable drawable, DrawContext layer);
}
