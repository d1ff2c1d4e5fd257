/*
 * Interface for a host that exposes its Activity, shows or hides a loading state and releases its
 * components.
 */
package app.download.core;

import android.app.Activity;

public interface ActivityHost<T> {
   Activity getActivity();

   void releaseComponents();

   void showLoading(boolean loading);
}
