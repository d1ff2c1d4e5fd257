/*
 * Base for ad templates that hold a context and one config item; subclasses implement bind, which
 * reports shown, closed, clicked and error events through Listener.
 */
package app.download.core;

import android.content.Context;

public abstract class AdTemplate2 {

    public Context context;
    public AdConfig2.AdConfigItem config;

    public AdTemplate2(Context context, AdConfig2.AdConfigItem config) {
        this.config = config;
        this.context = context;
    }


    public abstract void bind(Listener listener, int preference);


    public interface Listener {
        void onAdShown();

        void onAdClosed();

        void onAdClicked();

        void onError(String error);
    }
}
