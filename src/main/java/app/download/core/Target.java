/*
 * Receives the stages of loading a resource of type R: a placeholder on start and clear, the
 * result or an error drawable, and a lifecycle tie-in. It also holds the bound TaskController
 * request and size callbacks.
 */
package app.download.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Target<R> extends LifecycleListener2 {

    void removeCallback(@NonNull ProgressListener cb);

    void onLoadStarted(@Nullable Drawable placeholder);

    void getSize(@NonNull ProgressListener cb);

    void onLoadCleared(@Nullable Drawable placeholder);

    void setRequest(@Nullable TaskController request);

    @Nullable
    TaskController getRequest();

    /**
     * The transition holder may be null, but the resource passed in must not be.
     */
    void onResourceReady(@NonNull R resource, @Nullable ResultTypeHolder<? super R> transition);

    void onLoadFailed(@Nullable Drawable errorDrawable);
}
