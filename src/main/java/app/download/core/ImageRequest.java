/*
 * Loads an image from a model object on a two-thread background pool, applies the Bitmap
 * transformation from the options when there is one, and posts the result to the ImageView on the
 * main thread. into takes a snapshot of the model and the view size, decode turns the model into a
 * Bitmap or Drawable, and transform runs the transformation with the bitmap pool. Callers must set
 * model and isModelSet before into.
 */
package app.download.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageRequest {
    /**
     * Shared by every request; the fixed pool runs at most two decodes at once, and any further
     * work waits in its queue.
     */
    private static final ExecutorService DECODER = Executors.newFixedThreadPool(2);
    public final Context appContext;
    public final BitmapPool bitmapPool;
    public Object model;
    /**
     * into treats the model as absent unless this flag is true and the model is non-null.
     */
    public boolean isModelSet;
    public RequestOptions options = new RequestOptions();

    public ImageRequest(@NonNull Context appContext, @NonNull BitmapPool bitmapPool) {
        this.appContext = appContext;
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    public ImageRequest applyOptions(@NonNull RequestOptions requestOptions) {
        // Replaces the current options with the result of applying requestOptions to them, and
        // returns this request so calls can chain.
        options = options.apply(requestOptions);
        return this;
    }

    public void into(@NonNull final ImageView view) {
        // With no model the view is cleared at once and no work is queued.
        if (!isModelSet || model == null) {
            view.setImageDrawable(null);
            return;
        }
        // Read into a local before queuing, so a later change to model doesn't affect this load.
        final Object source = model;
        // A view that has not been laid out reports 0, so Integer.MIN_VALUE is passed to the
        // transformation in place of that size.
        final int width = view.getWidth() > 0 ? view.getWidth() : Integer.MIN_VALUE;
        final int height = view.getHeight() > 0 ? view.getHeight() : Integer.MIN_VALUE;
        // The view may only be touched from the main thread, so the result is posted through a
        // Handler on the main looper.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        DECODER.execute(new Runnable() {
            @Override
            public void run() {
                // Decoding and transforming both run on the pool thread; decode returns null on
                // any failure, and transform passes null through unchanged.
                final Object image = transform(decode(source), width, height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If decoding failed but the model was a resource id, the view falls back
                        // to setImageResource; for any other failed model the view keeps its
                        // current image.
                        if (image instanceof Bitmap) {
                            view.setImageBitmap((Bitmap) image);
                        } else if (image instanceof Drawable) {
                            view.setImageDrawable((Drawable) image);
                        } else if (source instanceof Integer) {
                            view.setImageResource((Integer) source);
                        }
                    }
                });
            }
        });
    }

    /**
     * Tries the cases in order: in-memory images first, then resource ids, files and byte arrays,
     * then strings by scheme. Any exception is printed and turned into null.
     */
    private Object decode(Object source) {
        try {
            if (source instanceof Bitmap) {
                return source;
            }
            // A BitmapDrawable is unwrapped to its Bitmap so a Bitmap transformation can apply to
            // it; other drawables pass through and are never transformed.
            if (source instanceof BitmapDrawable) {
                return ((BitmapDrawable) source).getBitmap();
            }
            if (source instanceof Drawable) {
                return source;
            }
            if (source instanceof Integer) {
                return BitmapFactory.decodeResource(appContext.getResources(), (Integer) source);
            }
            if (source instanceof File) {
                return BitmapFactory.decodeFile(((File) source).getPath());
            }
            if (source instanceof byte[]) {
                byte[] bytes = (byte[]) source;
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            // Every other model is handled through its toString, so a String and a Uri go through
            // the same scheme checks.
            String text = source.toString();
            if (source instanceof Uri || text.startsWith("content:") || text.startsWith("file:") || text.startsWith("android.resource:")) {
                // The null check before close covers a resolver that returns no stream.
                InputStream in = appContext.getContentResolver().openInputStream(source instanceof Uri ? (Uri) source : Uri.parse(text));
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
            if (text.startsWith("http:") || text.startsWith("https:")) {
                // The network fetch runs on the pool thread, never the main thread, and the stream
                // is closed even if decoding throws.
                InputStream in = new URL(text).openStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
            // Strings with no recognised scheme are treated as plain file paths.
            return BitmapFactory.decodeFile(text);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private Object transform(Object image, int width, int height) {
        // Looks up the transformation registered for Bitmap.class; the cast is unchecked because
        // the map is keyed by class.
        Transformation<Bitmap> transformation = (Transformation<Bitmap>) options.transformations.get(Bitmap.class);
        if (!(image instanceof Bitmap) || transformation == null) {
            return image;
        }
        // Wraps the bitmap as a pooled resource for the transformation, and get takes the
        // resulting Bitmap out of the resource it returns.
        Resource<Bitmap> resource = BitmapResource.obtain((Bitmap) image, bitmapPool);
        return transformation.transform(appContext, resource, width, height).get();
    }
}
