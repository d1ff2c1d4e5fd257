/*
 * Receives a download item's state together with a lifecycle callback.
 */
package app.download.core;

public interface TaskStateListener {
   void onTaskUpdate(com.ss.android.socialbase.downloader.h.b info, LifecycleCallback callback);
}
