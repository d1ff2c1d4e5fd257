/*
 * Drives GIF playback by loading decoded frames one at a time through an image request and showing
 * each on the main thread at its scheduled time. loadNextFrame moves the decoder on and starts a
 * request into a FrameTarget. When the bitmap arrives, the target posts itself to the main-looper
 * handler for its target time. onFrameReady then makes it the current frame, notifies callbacks
 * and at once starts the next load. isLoadingFrame keeps a single request in flight, and frames
 * that are replaced or arrive after clearing are released through a second handler message.
 */
package app.download.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.util.ArrayList;
import java.util.List;

public class GifFrameLoader {
    public final List<FrameCallback> callbacks;
    public final RequestManager requestManager;
    public final BitmapPool bitmapPool;
    public final Handler handler;
    public RequestBuilder<Bitmap> requestBuilder;
    public final GifDecoder decoder;
    /**
     * Loading only proceeds while true; a frame that arrives while false is parked in
     * pendingTarget.
     */
    public boolean isRunning;
    /**
     * Set while a frame request is in flight so loadNextFrame starts at most one at a time;
     * onFrameReady clears it.
     */
    public boolean isLoadingFrame;
    /**
     * Once set, each frame that arrives is sent to the clear message instead of being shown.
     */
    public boolean isCleared;
    public boolean needsReset;
    /**
     * Shown until the first loaded frame replaces it, then returned to the bitmap pool and set to
     * null.
     */
    public Bitmap firstFrame;
    /**
     * Holds a frame that arrived while stopped; the next loadNextFrame delivers it before loading
     * anything new.
     */
    public FrameTarget pendingTarget;
    public FrameTarget currentTarget;
    public FrameTarget loadTarget;

    public interface FrameCallback {
        void onFrameAvailable();
    }

    public class FrameHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            int what = message.what;
            // Message 1 carries a loaded frame to show; message 2 carries a frame to clear from
            // the request manager; any other message is reported as not handled.
            if (what == 1) {
                FrameTarget target = (FrameTarget) message.obj;
                GifFrameLoader.this.onFrameReady(target);
                return true;
            } else {
                if (what == 2) {
                    FrameTarget target = (FrameTarget) message.obj;
                    GifFrameLoader.this.requestManager.clear(target);
                }

                return false;
            }
        }
    }

    public GifFrameLoader(ImageManagers imageManagers, GifDecoder decoder, int width, int height, Transformation<Bitmap> transformation, Bitmap firstFrame) {
        BitmapPool bitmapPool = imageManagers.bitmapPool;
        RequestManager requestManager = ImageManagers.getRequestManager(imageManagers.getContext());
        RequestManager bitmapRequestManager = ImageManagers.getRequestManager(imageManagers.getContext());
        // Both request managers come from the same context lookup, and the frame builder is built
        // from the second; a null one ends construction with a NullPointerException from throw
        // null.
        if(bitmapRequestManager == null) {
            throw null;
        }
        RequestBuilder<Bitmap> requestBuilder = new RequestBuilder(bitmapRequestManager.imageManagers, bitmapRequestManager, Bitmap.class, bitmapRequestManager.context);
        requestBuilder.apply(RequestManager.DEFAULT_OPTIONS);
        CachePolicy cachePolicy = CachePolicy.NONE;
        // Frame requests skip both the disk and memory caches, use the animation pool and are
        // sized to the given width and height.
        requestBuilder.apply(new RequestOptions().diskCacheStrategy(cachePolicy).setUseAnimationPool(true).skipMemoryCache(true).override(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = requestManager;
        // Messages are handled on the main looper, so frames delivered through them reach
        // onFrameReady on the main thread.
        Handler handler = new Handler(Looper.getMainLooper(), new GifFrameLoader.FrameHandlerCallback());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.decoder = decoder;
        // Called last because it needs requestBuilder to be set already.
        this.setFrameTransformation(transformation, firstFrame);
    }

    public Bitmap getCurrentFrame() {
        // Before any frame has loaded, the first frame passed in is returned.
        return this.currentTarget != null?this.currentTarget.resource:this.firstFrame;
    }

    public final void loadNextFrame() {
        if(this.isRunning && !this.isLoadingFrame) {
            // A reset requires that no frame is parked; decoder.e() is then called once and the
            // flag cleared.
            if(this.needsReset) {
                SdkUtils.checkArgument(this.pendingTarget == null, StringHelper.getString(""));
                this.decoder.e();
                this.needsReset = false;
            }

            // A frame parked while stopped is delivered at once instead of loading a new one.
            if(this.pendingTarget != null) {
                FrameTarget pending = this.pendingTarget;
                this.pendingTarget = null;
                this.onFrameReady(pending);
            } else {
                this.isLoadingFrame = true;
                // Example: if decoder.d() returns 100 and uptime is 5000, the frame is posted for
                // 5100, so it is shown no earlier than that even if loading finishes sooner.
                long delay = this.decoder.d();
                long targetTime = SystemClock.uptimeMillis() + delay;
                this.decoder.b();
                this.loadTarget = new FrameTarget(this.handler, this.decoder.f(), targetTime);
                RequestBuilder<Bitmap> builder = this.requestBuilder;
                // A fresh random signature gives every frame request a distinct key, even though
                // the model, the decoder, stays the same.
                RandomSignature randomSignature = new RandomSignature(Math.random());
                builder.apply(new RequestOptions().signature(randomSignature));
                builder.model = this.decoder;
                builder.isModelSet = true;
                FrameTarget target = this.loadTarget;
                RequestOptions requestOptions = builder.requestOptions;
                RequestOptions defaultOptions = builder.defaultRequestOptions;
                builder.into(target, null, requestOptions == defaultOptions?defaultOptions.clone():defaultOptions);
            }
        }
    }

    /**
     * Both arguments must be non-null. The transformation is added to the builder's options for
     * all later frame requests; the first frame is stored as given, without being transformed
     * here.
     */
    public void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
        SdkUtils.requireNonNull(transformation);
        SdkUtils.requireNonNull(firstFrame);
        this.firstFrame = firstFrame;
        RequestBuilder<Bitmap> builder = this.requestBuilder;
        RequestOptions options = new RequestOptions();
        RequestOptions transformOptions = options.applyTransform(transformation, true);
        builder.apply(transformOptions);
        this.requestBuilder = builder;
    }

    @VisibleForTesting
    public void onFrameReady(FrameTarget frame) {
        this.isLoadingFrame = false;
        // A cleared loader releases the frame, a stopped one parks it, and only a running one
        // shows it.
        if(this.isCleared) {
            this.handler.obtainMessage(2, frame).sendToTarget();
        } else if(!this.isRunning) {
            this.pendingTarget = frame;
        } else {
            // A frame without a bitmap is not shown, but the next frame is still loaded below.
            if(frame.resource != null) {
                if(this.firstFrame != null) {
                    // The first frame goes back to the bitmap pool once a loaded frame takes its
                    // place.
                    this.bitmapPool.put(this.firstFrame);
                    this.firstFrame = null;
                }

                FrameTarget previous = this.currentTarget;
                this.currentTarget = frame;

                int index;
                // Callbacks are notified from last to first.
                for(index = this.callbacks.size() - 1; index >= 0; --index) {
                    ((GifFrameLoader.FrameCallback)this.callbacks.get(index)).onFrameAvailable();
                }

                // The previous frame is released only after the callbacks have been told about the
                // new one, and through a posted message rather than right away.
                if(previous != null) {
                    this.handler.obtainMessage(2, previous).sendToTarget();
                }
            }

            this.loadNextFrame();
        }
    }

    /**
     * Receives one frame's bitmap and posts itself to the handler for targetTime, so when a frame
     * is shown follows the decoder's value rather than how fast loading went.
     */
    @VisibleForTesting
    public static class FrameTarget extends SimpleSizeTarget {
        public final Handler handler;
        /**
         * The value decoder.f() returned when this frame was requested.
         */
        public final int index;
        public final long targetTime;
        public Bitmap resource;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable ResultTypeHolder transition) {
            this.resource = (Bitmap) resource;
            Message message = this.handler.obtainMessage(1, this);
            this.handler.sendMessageAtTime(message, this.targetTime);
        }
    }
}
