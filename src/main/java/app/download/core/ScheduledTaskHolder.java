/*
 * Closeable holder of an availability flag and an optional scheduled timeout, guarded by one lock
 * object. close cancels the timeout, empties the listener list and marks the holder closed. Once a
 * close has completed, further calls return early. After that, isAvailable throws
 * IllegalStateException, and so does toString, because it calls isAvailable.
 */
package app.download.core;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class ScheduledTaskHolder implements Closeable {
    public final Object lock;
    public final List<CancellationRegistration> listeners;
    public ScheduledFuture<?> timeoutTask;
    public boolean available;
    public boolean closed;

    public ScheduledTaskHolder() {
        this.lock = new Object();
        this.listeners = new ArrayList<>();
        // touches the shared executors so they are initialized
        ScheduledExecutorService scheduledExecutor = ThreadPools2.instance.scheduler;
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            if (this.timeoutTask != null) {
                // cancel(true) also interrupts the task if it is already running. The field is
                // then cleared so no cancelled future is left behind.
                this.timeoutTask.cancel(true);
                this.timeoutTask = null;
            }
            for (CancellationRegistration listener : this.listeners) {
                throw null;
            }
            this.listeners.clear();
            this.closed = true;
        }
    }

    public boolean isAvailable() {
        synchronized (this.lock) {
            checkNotClosed();
            return this.available;
        }
    }

    public final void checkNotClosed() {
        if (this.closed) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
    }

    @Override
    public String toString() {
        return String.format(Locale.US, StringHelper.getString(""),
                ScheduledTaskHolder.class.getName(), Integer.toHexString(hashCode()),
                Boolean.toString(isAvailable()));
    }
}
