/*
 * An abstract Drawable that exposes a first frame and accepts a Bitmap transformation together
 * with a first frame already transformed by it.
 */
package app.download.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public abstract class ImageWrapper extends Drawable {

    public abstract Bitmap getFirstFrame();

    public abstract void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap transformedFirstFrame);
}
