/*
 * Keeps a reference to a host that provides an Activity and application context, and lets callers
 * drop it. After detach, getContext returns null and isAttached reports false.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;

public abstract class ActivityHolder<T extends ActivityProvider> {

    /**
     * Set by the constructor and cleared only by detach. Every other method reads it.
     */
    public T host;

    public ActivityHolder(T host) {
        this.host = host;
    }

    /**
     * Clears the host reference so this holder no longer keeps it reachable.
     */
    public void detach() {
        host = null;
    }

    public Context getContext() {
        return host == null ? null : host.getApplicationContext();
    }

    /**
     * Tests host first, so getActivity is never reached once detached. A finishing Activity also
     * counts as not attached.
     */
    public boolean isAttached() {
        return host != null && getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * Dereferences host without a null check, so call it only while isAttached is true.
     */
    public Activity getActivity() {
        return host.getActivity();
    }

}
