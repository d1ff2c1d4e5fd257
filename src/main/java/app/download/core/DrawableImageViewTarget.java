/*
 * Shows a loaded resource in an ImageView by casting it to Drawable; a resource of any other type
 * throws ClassCastException.
 */
package app.download.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableImageViewTarget extends ImageViewTarget {

   public DrawableImageViewTarget(ImageView view) {
      super(view);
   }

   @Override
   public void onResourceSet(@Nullable Object resource) {
      ((ImageView)this.view).setImageDrawable((Drawable)resource);
   }
}
