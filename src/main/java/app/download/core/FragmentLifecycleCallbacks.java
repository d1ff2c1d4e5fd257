package app.download.core;

import android.content.res.Configuration;

/**
 * 由 LifecycleFragment 转发的宿主界面生命周期回调
 */
public interface FragmentLifecycleCallbacks {
    void onCreated(Configuration configuration);

    void onConfigurationChanged(Configuration configuration);

    void onResume();

    void onDestroy();
}
