package app.download.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Class providing preset transform algorithms and allowing access to drawing primitives.
 */
public final class BitmapTransforms {

  public static final String TAG = StringHelper.getString("");
  public static final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
  public static final Paint circlePaint = new Paint(
      Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
  // Device models on which canvas drawing is serialized with a real lock.
  public static final Set<String> reentrantLockModels =
      new HashSet<>(Arrays.asList(StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString(""),
          StringHelper.getString("")));

  public static final Lock canvasLock =
      reentrantLockModels.contains(android.os.Build.MODEL)
      ? new ReentrantLock()
      : new NoOpLock();
  public static final Paint srcInPaint = new Paint(
      Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

  static {
    srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
  }

  public static void drawWithMatrix(
      @NonNull Bitmap source, @NonNull Bitmap result, Matrix matrix) {
    Lock lock = canvasLock;
    lock.lock();
    try {
      Canvas canvas = new Canvas(result);
      canvas.drawBitmap(source, matrix, bitmapPaint);
      canvas.setBitmap(null);
    } finally {
      lock.unlock();
    }
  }

  /**
   * Transform that scales as necessary to ensure that the resulting {@link Bitmap} is
   * exactly the
   * dimensions requested, and then crops the result to maintain aspect ratio.
   *
   * @param pool     {@link BitmapPool} that will be used to obtain the result bitmap.
   * @param inBitmap The {@link Bitmap} to crop.
   * @param width    The desired width.
   * @param height   The desired height.
   */
  public static Bitmap centerCrop(
      @NonNull BitmapPool pool,
      @NonNull Bitmap inBitmap,
      int width,
      int height) {
    if (inBitmap.getWidth() == width && inBitmap.getHeight() == height) {
      return inBitmap;
    }
    final float scale;
    final float dx;
    final float dy;
    Matrix m = new Matrix();
    if (inBitmap.getWidth() * height > width * inBitmap.getHeight()) {
      scale = (float) height / (float) inBitmap.getHeight();
      dx = (width - inBitmap.getWidth() * scale) * 0.5f;
      dy = 0;
    } else {
      scale = (float) width / (float) inBitmap.getWidth();
      dx = 0;
      dy = (height - inBitmap.getHeight() * scale) * 0.5f;
    }

    m.setScale(scale, scale);
    m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

    Bitmap result = pool.get(width, height, getSafeConfig(inBitmap));
    result.setHasAlpha(inBitmap.hasAlpha());
    drawWithMatrix(inBitmap, result, m);
    return result;
  }

  /**
   * Crops the bitmap to a circle whose diameter is the smaller of the given {@code width} and
   * {@code height}, scaling the bitmap so that it fills the circle and centering it.
   *
   * @param pool     {@link BitmapPool} that will be used to obtain intermediate bitmaps and
   *                 the result bitmap.
   * @param inBitmap The {@link Bitmap} to crop.
   * @param width    The desired width.
   * @param height   The desired height.
   */
  public static Bitmap circleCrop(
      @NonNull BitmapPool pool,
      @NonNull Bitmap inBitmap,
      int width,
      int height) {
    int minDimen = Math.min(width, height);
    float radius = minDimen / 2f;

    int inWidth = inBitmap.getWidth();
    int inHeight = inBitmap.getHeight();

    float scale = Math.max(minDimen / (float) inWidth, minDimen / (float) inHeight);
    float scaledWidth = scale * inWidth;
    float scaledHeight = scale * inHeight;

    float left = (minDimen - scaledWidth) / 2f;
    float top = (minDimen - scaledHeight) / 2f;

    RectF destRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

    Bitmap toTransform = inBitmap;
    Bitmap.Config config = getTransformConfig(inBitmap);
    if (!config.equals(inBitmap.getConfig())) {
      // Convert the input to the transform config first so that drawing is consistent.
      toTransform = pool.get(inBitmap.getWidth(), inBitmap.getHeight(), config);
      Canvas canvas = new Canvas(toTransform);
      canvas.drawBitmap(inBitmap, 0, 0, null /*paint*/);
    }

    Bitmap result = pool.get(minDimen, minDimen, getTransformConfig(inBitmap));
    result.setHasAlpha(true);

    Lock lock = canvasLock;
    lock.lock();
    try {
      Canvas canvas = new Canvas(result);
      canvas.drawCircle(radius, radius, radius, circlePaint);
      // Draw the bitmap in the circle.
      canvas.drawBitmap(toTransform, null, destRect, srcInPaint);
      canvas.setBitmap(null);
    } finally {
      lock.unlock();
    }
    if (!toTransform.equals(inBitmap)) {
      // The bitmap was copied from the inBitmap in the conversion step above and we need to
      // return it to the pool.
      pool.put(toTransform);
    }
    return result;
  }

  /**
   * Returns the given bitmap unchanged if it already fits within the given {@code width} and
   * {@code height}, otherwise scales it down with {@link #fitInside}.
   *
   * @param pool     {@link BitmapPool} that will be used to obtain the result bitmap if needed.
   * @param inBitmap The {@link Bitmap} to resize.
   * @param width    The desired width.
   * @param height   The desired height.
   */
  public static Bitmap centerInside(
      @NonNull BitmapPool pool, @NonNull Bitmap inBitmap, int width, int height) {
    if (inBitmap.getWidth() <= width && inBitmap.getHeight() <= height) {
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, StringHelper.getString(""));
      }
      return inBitmap;
    }
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, StringHelper.getString(""));
    }
    return fitInside(pool, inBitmap, width, height);
  }

  /**
   * Scales the given bitmap to fit within the given dimensions. The aspect ratio of the image
   * is preserved.
   *
   * <p> The returned bitmap may be the original, or may be a new Bitmap obtained from the
   * {@link BitmapPool}.
   * </p>
   *
   * @param pool     A {@link BitmapPool} that the new {@link Bitmap} will be obtained from.
   * @param inBitmap The {@link Bitmap} to resize.
   * @param width    The desired width.
   * @param height   The desired height.
   */
  public static Bitmap fitInside(
      @NonNull BitmapPool pool,
      @NonNull Bitmap inBitmap,
      int width,
      int height) {
    if (inBitmap.getWidth() == width && inBitmap.getHeight() == height) {
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, StringHelper.getString(""));
      }
      return inBitmap;
    }

    final float widthPercentage = width / (float) inBitmap.getWidth();
    final float heightPercentage = height / (float) inBitmap.getHeight();
    final float minPercentage = Math.min(widthPercentage, heightPercentage);

    int targetWidth = Math.round(inBitmap.getWidth() * minPercentage);
    int targetHeight = Math.round(inBitmap.getHeight() * minPercentage);
    if (inBitmap.getWidth() == targetWidth && inBitmap.getHeight() == targetHeight) {
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, StringHelper.getString(""));
      }
      return inBitmap;
    }

    final Bitmap result = pool.get((int) (inBitmap.getWidth() * minPercentage),
        (int) (inBitmap.getHeight() * minPercentage), getSafeConfig(inBitmap));
    result.setHasAlpha(inBitmap.hasAlpha());

    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG,
          StringHelper.getString("") + width
              + StringHelper.getString("") + height);
      Log.v(TAG,
          StringHelper.getString("") + inBitmap.getWidth()
              + StringHelper.getString("") + inBitmap.getHeight());
      Log.v(TAG, StringHelper.getString("") + result.getWidth()
          + StringHelper.getString("") + result.getHeight());
      Log.v(TAG,
          StringHelper.getString("") + minPercentage);
    }

    Matrix matrix = new Matrix();
    matrix.setScale(minPercentage, minPercentage);
    drawWithMatrix(inBitmap, result, matrix);

    return result;
  }

  @NonNull
  public static Bitmap.Config getTransformConfig(@NonNull Bitmap inBitmap) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16.equals(inBitmap.getConfig())) {
      return Bitmap.Config.RGBA_F16;
    }
    // Any other config is drawn as ARGB_8888.
    return Bitmap.Config.ARGB_8888;
  }

  /**
   * A {@link Lock} implementation that does nothing.
   */
  public static final class NoOpLock implements Lock {

    @Override
    public void lock() {
      // Do nothing.
    }

    @Override
    public void lockInterruptibly() {
      // Do nothing.
    }

    @Override
    public boolean tryLock() {
      return true;
    }

    @Override
    public boolean tryLock(long time, @NonNull TimeUnit unit) {
      return true;
    }

    @Override
    public void unlock() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Condition newCondition() {
      throw new UnsupportedOperationException(StringHelper.getString(""));
    }
  }

  @NonNull
  public static Bitmap.Config getSafeConfig(@NonNull Bitmap bitmap) {
    return bitmap.getConfig() != null
        ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;    }
}
