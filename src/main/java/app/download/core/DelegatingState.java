/*
 * Thin wrapper that reports whether a ScheduledTaskHolder is available, both through isEnabled and
 * inside toString, which formats the class name, the hex identity hash and that flag.
 */
package app.download.core;

import java.util.Locale;

public class DelegatingState {

    public final ScheduledTaskHolder delegate;

    public DelegatingState(ScheduledTaskHolder holder) {
        this.delegate = holder;
    }

    public boolean isEnabled() {
        return delegate.isAvailable();
    }

    @Override
    public String toString() {
        // Locale.US keeps the output independent of the device locale.
        return String.format(Locale.US,
                StringHelper.getString(""),
                DelegatingState.class.getName(),
                Integer.toHexString(hashCode()),
                Boolean.toString(delegate.isAvailable()));
    }
}
