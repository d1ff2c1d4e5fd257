/*
 * Lets an object react to its owner's start, stop and destroy.
 */
package app.download.core;

public interface LifecycleListener2 {
   void onStart();

   void onStop();

   void onDestroy();
}
