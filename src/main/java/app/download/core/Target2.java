/*
 * Deprecated base Target whose lifecycle and load callbacks do nothing, so subclasses override
 * only the ones they need. It keeps its TaskController in a public field.
 */
package app.download.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class Target2<Z> implements Target<Z> {
    public TaskController request;

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    @Nullable
    public TaskController getRequest() {
        // Returns whatever was last set, or null before any setRequest call.
        return this.request;
    }

    @Override
    public void setRequest(@Nullable TaskController request) {
        this.request = request;
    }
}
