/*
 * Binds to the service an Intent names, waits with no time limit until a connection callback
 * fires, then turns the binder into a result. A caller-supplied transformer does that conversion.
 * Connection shares the caller's single-count latch, and each of its callbacks counts it down, so
 * execute resumes on connect, disconnect, null binding or binding death. Android delivers these
 * callbacks on the main thread, so execute must run on another thread or it waits forever. Any
 * failure makes execute return null.
 */
package com.bytedance.ads.convert.flat.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;

import app.download.core.StringHelper;

public final class ServiceCaller<SERVICE, RESULT> {


    /**
     * toService runs inside onServiceConnected on the raw binder; transform runs later in execute
     * and may throw RemoteException, which execute catches.
     */
    public interface ServiceTransformer<T, RESULT> {

        T toService(IBinder binder);

        RESULT transform(T service) throws RemoteException;

    }

    public class Connection implements ServiceConnection {

        public final CountDownLatch latch;
        /**
         * Stays null until toService succeeds; after a disconnect, null binding or failed
         * conversion, transform is handed null.
         */
        @Nullable
        public SERVICE service;
        public final ServiceTransformer<SERVICE, RESULT> transformer;

        public Connection(CountDownLatch latch, ServiceTransformer<SERVICE, RESULT> transformer) {
            this.latch = latch;
            this.transformer = transformer;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            String message = StringHelper.getString("") + name;
            try {
                this.service = this.transformer.toService(binder);
            } catch (Throwable t) {
                StringHelper.getString("");
                t.getMessage();
            } finally {
                // Counting down in finally releases the waiting execute even when toService
                // throws.
                try {
                    this.latch.countDown();
                } catch (Exception e) {
                    StringHelper.getString("");
                    e.getMessage();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            String message = StringHelper.getString("") + name;
            try {
                this.latch.countDown();
            } catch (Exception e) {
                StringHelper.getString("");
                e.getMessage();
            }
        }

        @Override
        public void onNullBinding(ComponentName name) {
            this.latch.countDown();
        }

        @Override
        public void onBindingDied(ComponentName name) {
            this.latch.countDown();
        }

    }

    public final CountDownLatch latch;
    public final Context context;
    public final Intent intent;
    public final ServiceTransformer<SERVICE, RESULT> transformer;

    public ServiceCaller(Context context, Intent intent,
                         ServiceTransformer<SERVICE, RESULT> transformer) {

        this.context = context;
        this.intent = intent;
        this.transformer = transformer;
        // The latch is created once per ServiceCaller, so after its first countDown a later
        // execute on the same object does not wait for its own connection.
        this.latch = new CountDownLatch(1);
    }

    public RESULT execute() {
        RESULT result = null;
        Connection connection = null;
        // Only a connection that got past binding and waiting is unbound afterwards
        Connection bound = null;
        try {
            connection = new Connection(latch, transformer);
            // When bindService returns false nothing waits, bound stays null, nothing is unbound
            // and the result is null.
            boolean bindResult = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (bindResult) {
                latch.await();
                bound = connection;
                // An exception from transform leaves result null, but bound is already set, so the
                // connection is still unbound in finally.
                result = transformer.transform(connection.service);
            }
        } catch (Throwable e) {
            StringHelper.getString("");
            e.getMessage();
        } finally {
            unbindConnection(bound);
        }
        return result;
    }

    /**
     * A null connection means there is nothing to unbind; errors from unbindService are swallowed.
     */
    public final void unbindConnection(@Nullable Connection connection) {
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (Throwable e) {
                StringHelper.getString("");
                e.getMessage();
            }
        }
    }
}
