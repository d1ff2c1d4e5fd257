/*
 * Drives RemoteServiceProxy through bind, start and unbind of one plug-in service, counting
 * onDestroy calls. The plug-in's class loader wraps the test's own loader so the proxy can load
 * TestService by its name in the intent.
 */
package com.bytedance.pangle.service.manager;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bytedance.pangle.PluginClassLoader;
import com.bytedance.pangle.ServiceCallback;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.service.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Checks that a plug-in service bound first and then started outlives its unbinding until it is stopped.
@RunWith(RobolectricTestRunner.class)
public class RemoteServiceProxyTest {

    /**
     * Static because the test never builds the TestService instance itself and can only observe it
     * through this counter.
     */
    public static int destroyed;

    public static class TestService extends PluginService {
        @Override
        public IBinder onBind(Intent intent) {
            return new Binder();
        }

        @Override
        public void onDestroy() {
            destroyed++;
        }
    }

    @Test
    public void serviceStartedAfterBindSurvivesUnbind() throws Exception {
        // Without this loader the component name in the intent could not be resolved to
        // TestService.
        Zeus.getPlugin("test.plugin").mClassLoader = new PluginClassLoader(null, null, null, getClass().getClassLoader());
        Intent intent = new Intent().setComponent(new ComponentName("test.plugin", TestService.class.getName()));
        // The same connection object is passed to bind and unbind, so the unbind targets that
        // binding.
        ServiceCallback connection = new ServiceCallback() {
            @Override
            public int getIdentity() {
                return 1;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }
        };
        RemoteServiceProxy proxy = new RemoteServiceProxy();
        // Reset here because the counter is static and would carry over between runs.
        destroyed = 0;

        RemoteServiceProxy.bindPluginServiceOn(proxy, intent, connection, 0, "test.plugin");
        // Starting after binding is what should keep the service alive once its only connection
        // leaves.
        RemoteServiceProxy.startPluginServiceOn(proxy, intent, "test.plugin");
        RemoteServiceProxy.unbindConnectionOn(proxy, connection);

        // Zero destroys: unbinding alone must not end a service that was also started.
        assertEquals(0, destroyed);
    }
}
