package app.download.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** A drawable of an animated image: its first frame, and the transformation applied to each frame it shows. */
public abstract class ImageWrapper extends Drawable {

    public abstract Bitmap getFirstFrame();

    public abstract void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap transformedFirstFrame);
}
