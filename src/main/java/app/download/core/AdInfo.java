/*
 * Wraps an optional ViewAttacher. bindTo attaches it to a container and does nothing when there is
 * no attacher.
 */
package app.download.core;

import android.view.ViewGroup;

public class AdInfo {
    public final ViewAttacher view;

    public AdInfo(ViewAttacher view) {
        this.view = view;
    }

    public void bindTo(ViewGroup container) {
        if (view != null) {
            view.attach(container);
        }
    }
}
