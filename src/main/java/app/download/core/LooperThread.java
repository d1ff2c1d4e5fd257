/*
 * Runnable that gives its thread a Looper and installs the static Handler through which dispatch
 * delivers task state changes to BaseTask3.transition on that thread. run must be executing on its
 * own thread before dispatch can deliver anything, because dispatch returns silently while handler
 * is null. awaitLooper blocks callers on this object's monitor until run publishes the looper and
 * calls notifyAll. Message code 3 drops pending messages and quits the loop.
 */
package app.download.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LooperThread implements Runnable {

    public static LooperThread instance;
    /**
     * Static, so it is shared by all instances; each run replaces it, and dispatch posts to the
     * loop started most recently.
     */
    public static Handler handler;
    public Looper looper;
    /**
     * Set to false once message 3 has quit the loop.
     */
    public volatile boolean running = false;
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public Looper awaitLooper() {
        if (!Thread.currentThread().isAlive()) return null;
        synchronized (this) {
            // Loops because wait can wake without a notify; run calls notifyAll only after setting
            // looper.
            while (Thread.currentThread().isAlive() && looper == null) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            return looper;
        }
    }

    // Holds the arguments of a dispatched message.
    public class MessageHolder {
        public volatile TaskState event;
        public Exception error;
        public BaseTask3 task;
        public HttpResponseBase response;
    }

    /**
     * The handler's switch passes the response to transition for what 1, 4 and 5 and null for what
     * 2, with only 4 passing true as the last argument; any other code is ignored.
     */
    public void dispatch(final BaseTask3 task, TaskState event, Exception error, HttpResponseBase response, int what) {
        if (handler == null) return;
        Message message = handler.obtainMessage();
        message.what = what;
        MessageHolder holder = new MessageHolder();
        holder.task = task;
        holder.event = event;
        holder.error = error;
        holder.response = response;
        message.obj = holder;
        handler.sendMessage(message);
    }

    /**
     * Sets a private field of the Looper, by reflection, to an instance of a class looked up
     * by name, built with {@code true}.
     */
    public final void unlockLooperQuit() throws
            ClassNotFoundException,
            IllegalAccessException,
            InstantiationException,
            NoSuchFieldException,
            InvocationTargetException {
        // The field name, class name and matched parameter type name all come from StringHelper;
        // run only prints any of the declared exceptions raised here.
        Field field = Looper.class.getDeclaredField(StringHelper.getString(""));
        field.setAccessible(true);
        Class<?> hClass = Class.forName(
                StringHelper.getString(""));
        // Every declared constructor with a matching parameter type is invoked; the break leaves
        // only the inner loop, so with several matches the field keeps the last instance built.
        for (Constructor<?> hConstructor : hClass.getDeclaredConstructors()) {
            hConstructor.setAccessible(true);
            for (Class<?> hParamType : hConstructor.getParameterTypes()) {
                if (hParamType.getName().equalsIgnoreCase(
                        StringHelper.getString(""))) {
                    field.set(looper, hConstructor.newInstance(true));
                    break;
                }
            }
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            // If run executes on a thread that already has a Looper, that looper is reused and
            // waiters are woken at once.
            looper = Looper.myLooper();
            if (looper != null) notifyAll();
        }

        if (looper == null) {
            // Otherwise a new Looper is prepared for this thread before waiters are notified.
            Looper.prepare();
            synchronized (this) {
                looper = Looper.myLooper();
                notifyAll();
            }
        }
        try {
            // Reflection failures are only printed, so the handler and loop still start.
            unlockLooperQuit();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Created on the running thread, so handleMessage runs here; awaitLooper returns
        // immediately because looper was set just above.
        handler = new Handler(awaitLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        MessageHolder holder = (MessageHolder) msg.obj;
                        holder.task.transition(holder.event, holder.error, holder.response, false);
                        break;
                    case 2:
                        MessageHolder holder2 = (MessageHolder) msg.obj;
                        holder2.task.transition(holder2.event, holder2.error, null, false);
                        break;
                    case 3:
                        unlockHandler();
                        break;
                    case 4:
                        MessageHolder holder4 = (MessageHolder) msg.obj;
                        holder4.task.transition(holder4.event, holder4.error, holder4.response, true);
                        break;
                    case 5:
                        MessageHolder holder5 = (MessageHolder) msg.obj;
                        holder5.task.transition(holder5.event, holder5.error, holder5.response, false);
                        break;
                }
            }
        };
        // Blocks this thread until the looper quits, which message 3 triggers through
        // unlockHandler.
        Looper.loop();
    }

    private void unlockHandler() {
        // Removes every queued message and callback first, so pending transitions are dropped
        // rather than delivered.
        handler.removeCallbacksAndMessages(null);
        Looper looper = awaitLooper();
        if (looper != null) {
            // Quitting ends Looper.loop in run, which then returns.
            looper.quitSafely();
        }
        running = false;
    }

}
