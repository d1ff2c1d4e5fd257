/*
 * Checks that ServiceCaller.execute returns null, rather than waiting forever, when the bind
 * reports a null binding or a dead binding. The context wrapper answers bindService by calling the
 * connection back at once. execute runs on its own thread so that a hang shows up as a timeout.
 */
package com.bytedance.ads.convert.flat.provider;

import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A service that binds to null or whose binding dies ends the wait with no result
@RunWith(RobolectricTestRunner.class)
public class ServiceCallerTest {

    @Test
    public void nullOrDeadBindingEndsTheWait() throws Exception {
        // false drives onNullBinding and true drives onBindingDied, so one loop covers both
        // endings.
        for (final boolean dies : new boolean[]{false, true}) {
            Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
                @Override
                public boolean bindService(Intent service, ServiceConnection conn, int flags) {
                    ComponentName name = new ComponentName("com.example", "com.example.IdService");
                    if (dies) {
                        conn.onBindingDied(name);
                    } else {
                        conn.onNullBinding(name);
                    }
                    return true;
                }

                @Override
                public void unbindService(ServiceConnection conn) {}
            };
            final ServiceCaller<Object, String> caller = new ServiceCaller<>(context, new Intent(),
                    new ServiceCaller.ServiceTransformer<Object, String>() {
                        @Override
                        public Object toService(IBinder binder) {
                            return binder;
                        }

                        @Override
                        public String transform(Object service) {
                            // A non-null service would yield "id", so a null result means no
                            // service reached transform.
                            return service == null ? null : "id";
                        }
                    });
            FutureTask<String> task = new FutureTask<>(caller::execute);
            Thread thread = new Thread(task);
            // A daemon thread keeps a stuck execute from holding the JVM open after the timeout
            // fails the test.
            thread.setDaemon(true);
            thread.start();

            // The five-second bound turns a hang into a TimeoutException instead of a frozen run.
            assertNull(task.get(5, TimeUnit.SECONDS));
        }
    }
}
