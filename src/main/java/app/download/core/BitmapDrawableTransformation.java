/*
 * Applies a Bitmap transformation to a Drawable resource. It draws the drawable into a pooled
 * bitmap, transforms that bitmap, and wraps the result back into a drawable resource. The wrapped
 * bitmap transformation alone drives the cache digest, equality and hash code. So two instances
 * wrapping equal bitmap transformations compare equal whatever their isRequired flags are.
 */
package app.download.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class BitmapDrawableTransformation implements Transformation<Drawable> {
  public final Transformation<Bitmap> bitmapTransformation;
  /**
   * When true, a drawable that cannot be converted to a bitmap is an error; when false, such a
   * drawable passes through untouched.
   */
  public final boolean isRequired;

  public BitmapDrawableTransformation(Transformation<Bitmap> bitmapTransformation, boolean isRequired) {
    this.bitmapTransformation = bitmapTransformation;
    this.isRequired = isRequired;
  }

  @NonNull
  @Override
  public Resource<Drawable> transform(@NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth, int outHeight) {
    BitmapPool bitmapPool = ImageManagers.get(context).bitmapPool;
    // 获取Drawable
    Drawable drawable = resource.get();
    // 转换Bitmap
    Resource<Bitmap> bitmapResource = DrawableToBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
    
    // A null conversion result means no bitmap of the requested size could be made from the
    // drawable; only isRequired decides between throwing and returning the input resource.
    if (bitmapResource == null) {
      if (isRequired) {
        throw new IllegalArgumentException(StringHelper.getString("") + drawable
                + StringHelper.getString(""));
      } else {
        return resource;
      }
    } else {
      // 进行图片变换
      Resource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
      // If the transformation handed back the same bitmap resource, that temporary bitmap resource
      // is recycled and the original drawable resource is returned instead of a new wrapper.
      if (transformed.equals(bitmapResource)) {
        transformed.recycle();
        return resource;
      } else {
        // The raw cast lets the bitmap-drawable resource be returned as a Drawable resource.
        return (Resource<Drawable>) (Resource) BitmapDrawableResource.obtain(context.getResources(), transformed);
      }
    }
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    this.bitmapTransformation.updateDigest(messageDigest);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof BitmapDrawableTransformation) {
      BitmapDrawableTransformation other = (BitmapDrawableTransformation) o;
      return this.bitmapTransformation.equals(other.bitmapTransformation);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return this.bitmapTransformation.hashCode();
  }
}
