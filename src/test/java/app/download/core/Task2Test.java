/*
 * Checks that a task whose result holds a plain exception reports it to its success listeners. The
 * exception arrives wrapped as a client error, and the service error is null.
 */
package app.download.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Task2Test {

    @Test
    public void anOrdinaryExceptionReachesTheFailureListenerAsAClientError() {
        // compute only fills the abstract method; the outcome under test comes from the task
        // source wired in below.
        Task2<Object> task = new Task2<Object>("id", null) {
            @Override
            public Object compute() {
                return null;
            }
        };
        TaskSource<Object> source = new TaskSource<>();
        IllegalStateException thrown = new IllegalStateException();
        source.setException(thrown);
        task.result = source.taskState;
        // Slot 0 takes the client error and slot 1 the service error, so both can be checked after
        // the callback returns.
        final Exception[] seen = new Exception[2];
        task.successListeners.add(new Task2.ResultCallback<Object>() {
            @Override
            public void onSuccess(CallResult result) {
            }

            @Override
            public void onFailure(VoiceException clientError, ServiceException serviceError) {
                seen[0] = clientError;
                seen[1] = serviceError;
            }
        });
        task.notifyFailure();
        // The wrapper's cause must be the very exception set on the source, not a copy.
        assertSame(thrown, seen[0].getCause());
        assertNull(seen[1]);
    }
}
