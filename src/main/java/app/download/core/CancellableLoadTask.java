/*
 * Runs one continuation step and settles its TaskSource with the outcome, unless the canceller is
 * already enabled.
 */
package app.download.core;

import java.util.concurrent.CancellationException;

public final class CancellableLoadTask implements Runnable {
    public final DelegatingState canceller;
    public final TaskSource future;
    public final Continuation loader;
    public final Task request;

    public CancellableLoadTask(DelegatingState canceller, TaskSource future, Continuation loader, Task request) {
        this.canceller = canceller;
        this.future = future;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        // An enabled canceller skips the loader entirely; a null canceller means the step cannot
        // be cancelled.
        if (canceller != null && canceller.isEnabled()) {
            this.future.ensureNotDone();
        } else {
            try {
                Object result = this.loader.continueWith(this.request);
                this.future.setResult(result);
            } catch (CancellationException unused) {
                this.future.ensureNotDone();
            } catch (Exception e) {
                this.future.setException(e);
            }
        }
    }
}
