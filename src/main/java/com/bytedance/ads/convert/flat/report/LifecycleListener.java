/*
 * Tracks whether any activity is in the foreground by setting ReportScheduler.paused to false on
 * resume and true on pause; the other callbacks do nothing. ReportTask reads this flag on each
 * tick and skips while it is true.
 */
package com.bytedance.ads.convert.flat.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class LifecycleListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        // When moving between activities the first is paused before the next is resumed, so the
        // flag ends false.
        ReportScheduler.paused = false;
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        ReportScheduler.paused = true;
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
    }
}
