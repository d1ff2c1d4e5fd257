// Stand-in for the image library's animated GIF drawable (the frame loop is not rebuilt): shows the first frame,
// through the frame transformation, scaled to its bounds.
package app.download.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GifDrawable extends ImageWrapper {
    public final Context context;
    public final GifFrameDecoder decoder;
    public final int targetWidth;
    public final int targetHeight;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public Transformation<Bitmap> frameTransformation;
    public Bitmap firstFrame;

    public GifDrawable(Context context, GifFrameDecoder decoder, Transformation<Bitmap> frameTransformation,
                       int targetWidth, int targetHeight, Bitmap firstFrame) {
        this.context = context;
        this.decoder = decoder;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.frameTransformation = frameTransformation;
        this.firstFrame = firstFrame;
    }

    @Override
    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    @Override
    public void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap transformedFirstFrame) {
        this.frameTransformation = transformation;
        this.firstFrame = transformedFirstFrame;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame == null ? -1 : firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame == null ? -1 : firstFrame.getHeight();
    }

    /**
     * Only the first frame is drawn, scaled to the bounds, and nothing moves on to later frames,
     * unlike Glide's GifDrawable, which draws the current frame and steps through the GIF's frames
     * as it plays.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        if (firstFrame != null && !firstFrame.isRecycled()) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
