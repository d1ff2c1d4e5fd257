// Stand-in for an ad the ad SDK has loaded (none is ever loaded here: the ad stand-in has no fill).
package app.download.core;

import android.view.View;
import android.view.ViewGroup;

public class AdInfo {

    public final View view;

    public AdInfo(View view) {
        this.view = view;
    }

    public void bindTo(ViewGroup container) {
        container.removeAllViews();
        container.addView(view);
    }
}
