/*
 * Callback interface for objects told when their host resumes or pauses.
 */
package app.download.core;

public interface LifecycleListener {
    void onResume();

    void onPause();
}
