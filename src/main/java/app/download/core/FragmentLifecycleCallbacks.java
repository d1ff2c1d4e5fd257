/*
 * Lifecycle hooks: creation and configuration changes carry a Configuration, while resume and
 * destroy take no arguments.
 */
package app.download.core;

import android.content.res.Configuration;

public interface FragmentLifecycleCallbacks {
    void onCreated(Configuration configuration);

    void onConfigurationChanged(Configuration configuration);

    void onResume();

    void onDestroy();
}
