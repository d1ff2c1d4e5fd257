/*
 * Binds an ImageView to a load's lifecycle. Start, failure and clear show a placeholder or error
 * drawable after clearing the resource. A ready resource goes through setResource, which calls the
 * subclass hook and starts it if it is Animatable. onStart and onStop restart or pause that
 * animation to follow the host lifecycle.
 */
package app.download.core;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {

    @Nullable
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // The resource is cleared before the placeholder is set, so any previous animation
        // reference is dropped.
        setResource(null); // 清空资源
        view.setImageDrawable(placeholder); // 设置占位图
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        setResource(null);
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Stops tracking size and stops any running animation before the resource is released.
        sizeTracker.clear();
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable ResultTypeHolder<? super Z> holder) {
        setResource(resource); // 设置资源
    }

    public abstract void onResourceSet(@Nullable Z resource);

    /**
     * The subclass hook runs first so the view shows the resource before any animation starts. A
     * non-Animatable or null resource clears the field.
     */
    public final void setResource(@Nullable Z resource) {
        onResourceSet(resource);
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    @Override
    public void onStart() {
        // 启动动画
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

}
