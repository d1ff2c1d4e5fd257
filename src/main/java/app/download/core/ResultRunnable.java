/*
 * Runnable that delivers a Lottie task's finished result: a value goes to the success listeners,
 * and a missing value sends the exception to the failure listeners.
 */
package app.download.core;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.ArrayList;

public class ResultRunnable<T> implements Runnable {
    public final ValueTask<T> task;

    public ResultRunnable(ValueTask<T> task) {
        this.task = task;
    }

    @Override
    public void run() {
        LottieResult<T> result = task.value;
        // When there is no result yet, nothing is delivered.
        if (result == null) {
            return;
        }
        if (result.getValue() != null) {
            synchronized (task) {
                // The listeners are copied while the task's lock is held, so a listener that
                // removes itself does not break the loop; they are also called under that lock.
                for (LottieListener<T> listener : new ArrayList<>(task.successListeners)) {
                    listener.onResult(result.getValue());
                }
            }
        } else {
            synchronized (task) {
                for (LottieListener<Throwable> listener : new ArrayList<>(task.failureListeners)) {
                    listener.onResult(result.getException());
                }
            }
        }
    }
}
