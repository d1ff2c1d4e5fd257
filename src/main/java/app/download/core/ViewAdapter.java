/*
 * Supplies a prebuilt view as the ad view, ignoring the parent and request context it is given.
 */
package app.download.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import org.jetbrains.annotations.NotNull;

public final class ViewAdapter extends AdViewProvider {
    public final View view;

    public ViewAdapter(@NotNull View view) {
        this.view = view;
    }

    @NotNull
    @Override
    public View createView(@NotNull ViewGroup parent, @NotNull AdRequestContext requestContext) {
        // A view can have only one parent, so it is detached from any current ViewGroup first;
        // otherwise adding it to a new parent throws IllegalStateException.
        ViewParent oldParent = view.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(view);
        }
        return view;
    }
}
