package app.download.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import org.jetbrains.annotations.NotNull;

/** An ad that is a ready view (a banner): shown as it is, taken out of the container it was in. */
public final class ViewAdapter extends AdViewProvider {
    public final View view;

    public ViewAdapter(@NotNull View view) {
        this.view = view;
    }

    @NotNull
    @Override
    public View createView(@NotNull ViewGroup parent, @NotNull AdRequestContext requestContext) {
        ViewParent oldParent = view.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(view);
        }
        return view;
    }
}
