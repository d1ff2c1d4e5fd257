/*
 * Target2 with a fixed size. It answers every size request with Integer.MIN_VALUE for both width
 * and height and keeps no callbacks.
 */
package app.download.core;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

@Deprecated
public abstract class SimpleSizeTarget<Z> extends Target2<Z> {
  public final int width;
  public final int height;

  public SimpleSizeTarget() {
    width = Integer.MIN_VALUE;
    height = Integer.MIN_VALUE;
  }

  @Override
  public void removeCallback(@NonNull ProgressListener cb) {
    // callbacks are never stored, so there is nothing to remove
  }

  @Override
  public final void getSize(@NonNull ProgressListener cb) {
    // Glide's Util treats Integer.MIN_VALUE as its original-size marker, so the default dimensions
    // pass; the message naming both values is built only on failure.
    if (!Util.isValidDimensions(width, height)) {
      StringBuilder builder = new StringBuilder();
      builder.append(StringHelper.getString(""));
      UiStringHelper.appendIntAndDecodedTail(builder, width, "");
      throw new IllegalArgumentException(UiStringHelper.appendIntAndDecodedBuild(builder, height, ""));
    }
    cb.onProgress(width, height);
  }
}
