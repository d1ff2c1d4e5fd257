/*
 * Context wrapper bound to the application context that carries shared image-loading
 * collaborators: an array pool, a registry, a holder, request options, a per-class transcoder map,
 * an engine and a log level. Every collaborator is final and set once in the constructor, and
 * DEFAULT_TRANSCODER is one shared static builder instance.
 */
package app.download.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.Map;

/**
 * Setting fields of the GlideContext class
 */
public class GlideContext extends ContextWrapper {


  @VisibleForTesting
  public static final TranscodeBuilder<?, ?> DEFAULT_TRANSCODER = new RequestBuilder2<>();


  public final EmptyHolder bitmapPool;
  public final Registry registry;
  public final Engine imageTargetFactory;
  public final RequestOptions memoryCache;
  public final int logLevel;


  /**
   * Stored exactly as passed in, keyed by class; later changes to the caller's map are visible
   * here.
   */
  public final Map<Class<?>, TranscodeBuilder<?, ?>> transcoderRegistry;


  public final ArrayPool arrayPool;

  public GlideContext(
          @NonNull Context context, @NonNull ArrayPool arrayPool,
          @NonNull Registry registry,
          @NonNull EmptyHolder bitmapPool,
          @NonNull RequestOptions memoryCache,
          @NonNull Map<Class<?>, TranscodeBuilder<?, ?>> transcoderRegistry,
          @NonNull Engine imageTargetFactory,
          int logLevel) {
    // Wraps the application context rather than the argument, so passing an Activity does not keep
    // that Activity referenced through this wrapper.
    super(context.getApplicationContext());
    this.arrayPool = arrayPool;
    this.registry = registry;
    this.bitmapPool = bitmapPool;
    this.memoryCache = memoryCache;
    this.transcoderRegistry = transcoderRegistry;
    this.imageTargetFactory = imageTargetFactory;
    this.logLevel = logLevel;

    new Handler(Looper.getMainLooper());
  }

}
