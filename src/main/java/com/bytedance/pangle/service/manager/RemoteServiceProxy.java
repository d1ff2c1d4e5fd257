/*
 * Runs plugin services inside this process behind a binder stub, with Android-like start, bind,
 * unbind and stop rules for each component. Each public entry point moves its work onto the main
 * thread: called there, it acts at once, and otherwise it posts to mainHandler. Bind and start
 * calls made before Zeus is initialised wait in pendingTasks until runPendingTasks posts them. The
 * synchronized paths update shared maps keyed by ComponentName and create a service on first use
 * through createPluginService. After each stop or unbind, they ask destroyIfUnused whether the
 * instance can be removed. ConnectionSet and ConnectionMap match callbacks by identity, so a
 * different proxy for the same caller is still found.
 */
package com.bytedance.pangle.service.manager;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.bytedance.pangle.PangleStub;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.ServiceCallback;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.service.PluginService;
import com.bytedance.sdk.openadsdk.api.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.download.core.StringHelper;

public class RemoteServiceProxy extends PangleStub.BinderStub {

    /* Class-level instance shared by all. */
    public static volatile RemoteServiceProxy instance = null;
    /* Binder returned by onBind, per component. */
    public final HashMap<ComponentName, IBinder> binders = new HashMap<>();
    /*
     * Service connections that have been bound and have not received a call to
     * unbindService.
     */
    public final HashMap<ComponentName, ConnectionSet> bindingConnections =
            new HashMap<>();
    /* For each connection, remember its intent */
    public final ConnectionMap<Intent> connectionIntents = new ConnectionMap<>();
    /*
     * Service instances, per component. There is at most one service instance per
     * component.
     */
    public final HashMap<ComponentName, PluginService> services = new HashMap<>();
    /**
     * Components started through startPluginService and not yet destroyed; destroyIfUnused keeps
     * these alive until a stop request arrives.
     */
    public final HashSet<ComponentName> startedServices = new HashSet<>();
    /*
     * Set of all ComponentName objects for which stopPluginService() has been
     * called since they were last started.
     */
    public final HashSet<ComponentName> stopRequested = new HashSet<>();
    /* Tasks queued before Zeus has been initialised. */
    public final List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Posts work to the main looper so that every service callback runs on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * Posts, in queue order, the tasks that bindService and startService queued before
     * initialisation; clearing the list afterwards keeps a task from being posted twice.
     */
    public void runPendingTasks() {
        for (Runnable runnable : pendingTasks) {
            if (runnable != null) {
                mainHandler.post(runnable);
            }
        }
        pendingTasks.clear();
    }

    @Override
    public boolean bindService(final Intent intent, final ServiceCallback connection, final int flags, final String pluginPkg) throws RemoteException {
        // Before initialisation the bind is queued instead of run, and the caller still gets true.
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return bindPluginService(intent, connection, flags, pluginPkg);
            }
            // Off the main thread the bind is posted and true is returned at once, so the caller
            // never learns whether loading or binding succeeded.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        bindPluginServiceOn(RemoteServiceProxy.this, intent, connection, flags, pluginPkg);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
                    }
                }
            });
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        bindPluginServiceOn(RemoteServiceProxy.this, intent, connection, flags, pluginPkg);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringHelper.getString(""), StringHelper.getString(""), e);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Marks a service as stopped and destroys it if no connections are bound to it.
     */
    public synchronized boolean stopPluginService(ComponentName comp) {
        // A stop for a component with no live instance does nothing and returns false.
        if (services.containsKey(comp)) {
            // The request is recorded before the check, so a service that is still bound is
            // destroyed later, when its last connection unbinds.
            stopRequested.add(comp);
            return destroyIfUnused(comp);
        }
        return false;
    }

    @Override
    public ComponentName startService(final Intent service, final String pluginPkg) {
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return startPluginService(service, pluginPkg);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    startPluginServiceOn(RemoteServiceProxy.this, service, pluginPkg);
                }
            });
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    startPluginServiceOn(RemoteServiceProxy.this, service, pluginPkg);
                }
            });
        }
        // Off the main thread or before initialisation, the intent's component is returned
        // straight away, before the service has even been created.
        return service.getComponent();
    }

    @Override
    public boolean stopService(final Intent name, final String pluginPkg) {
        // Stops are never queued for initialisation; they only move to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getInstance().stopPluginService(name.getComponent());
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    getInstance().stopPluginService(name.getComponent());
                }
            });
        }
        return true;
    }

    @Override
    public void unbindService(final ServiceCallback connection) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unbindConnection(connection);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    unbindConnectionOn(RemoteServiceProxy.this, connection);
                }
            });
        }
    }

    private synchronized void unbindConnection(ServiceCallback connection) {
        // Scans every component's set because callbacks are not indexed by component; the
        // identity-aware contains lets a fresh proxy of an earlier callback match.
        for (ComponentName comp : bindingConnections.keySet()) {
            ConnectionSet connections = bindingConnections.get(comp);
            if (connections.contains(connection)) {
                connections.remove(connection);
                Intent intent = connectionIntents.remove(connection);
                // When the last connection leaves, the component's set is dropped and onUnbind
                // receives the intent that this connection bound with.
                if (connections.size() == 0) {
                    bindingConnections.remove(comp);
                    /* call onUnbind(Intent) */
                    PluginService svc = services.get(comp);
                    if (svc != null) {
                        svc.onUnbind(intent);
                    }
                }
                destroyIfUnused(comp);
                // Stops after the first match, so iteration does not go on over a key set that may
                // have just been modified.
                break;
            }
        }
    }

    public static void unbindConnectionOn(RemoteServiceProxy instance, ServiceCallback connection) {
        instance.unbindConnection(connection);
    }

    private synchronized boolean bindPluginService(Intent intent, ServiceCallback connection, int
            flags, String plugin) throws RemoteException {
        ComponentName comp = intent.getComponent();
        // The first bind of a component creates the service and calls its onCreate; if loading
        // fails, false is returned and nothing is recorded.
        if (!services.containsKey(comp)) {
            PluginService svc = createPluginService(intent, plugin);
            if (svc == null) {
                return false;
            }
            services.put(comp, svc);
        }

        /* Next thing is to send calls to bind the service. */
        PluginService svc = services.get(comp);
        // onBind runs once per component, and its result, even null, is cached and handed to every
        // later connection.
        if (!binders.containsKey(comp)) {
            IBinder binder = svc.onBind(intent);
            binders.put(comp, binder);
        }
        IBinder binder = binders.get(comp);

        // With a null binder the connection is neither recorded nor notified, yet the call still
        // returns true.
        if (binder != null) {
            if (bindingConnections.containsKey(comp)) {
                /*
                 * If we already have an existing connection set, add the
                 * connection to it.
                 */
                if (bindingConnections.get(comp).contains(connection)) {
                    // already binding, return true directly
                    return true;
                }
                bindingConnections.get(comp).add(connection);
                connectionIntents.put(connection, intent);
            } else {
                /* Otherwise, create a new connection set. */
                ConnectionSet set = new ConnectionSet();
                set.add(connection);
                bindingConnections.put(comp, set);
                connectionIntents.put(connection, intent);
            }
            // Called for each new connection, including when the component already has others, but
            // not for a repeated bind of a connection already in the set.
            connection.onServiceConnected(comp, binder);
        }
        return true;
    }

    public static boolean bindPluginServiceOn(RemoteServiceProxy instance, Intent intent, ServiceCallback connection,
                                              int flags, String plugin) throws RemoteException {
        return instance.bindPluginService(intent, connection, flags, plugin);
    }

    private synchronized ComponentName startPluginService(Intent
                                                                  service, String plugin) {
        ComponentName comp = service.getComponent();
        // If loading fails, the component is returned unchanged and no state is recorded.
        if (!services.containsKey(comp)) {
            PluginService svc = createPluginService(service, plugin);
            if (svc == null) {
                return comp;
            }
            services.put(comp, svc);
        }
        startedServices.add(comp);
        // Starting again clears an earlier stop request, so that request no longer destroys the
        // service.
        stopRequested.remove(comp);
        PluginService svc = services.get(comp);
        if (svc != null) {
            // Each start calls onStartCommand with flags and start id both set to 0.
            svc.onStartCommand(service, 0, 0);
        }
        return comp;
    }

    public static ComponentName startPluginServiceOn(RemoteServiceProxy instance, Intent service, String plugin) {
        return instance.startPluginService(service, plugin);
    }

    /**
     * This RemoteServiceProxy is a singleton.
     *
     * @return the shared RemoteServiceProxy
     */
    public static RemoteServiceProxy getInstance() {
        // Double-checked locking on the volatile field makes sure the shared instance is created
        // only once across threads.
        if (instance == null) {
            synchronized (RemoteServiceProxy.class) {
                if (instance == null) {
                    instance = new RemoteServiceProxy();
                }
            }
        }
        return instance;
    }

    /**
     * Load a plugin service and call its onCreate.
     *
     * @param service the service intent
     * @param pkgName pkgName
     * @return the created service, or null if it could not be loaded.
     */
    private PluginService createPluginService(Intent service, String pkgName) {
        PluginService svc = loadPluginService(service, pkgName);
        if (svc != null) {
            svc.onCreate();
        }
        return svc;
    }

    private PluginService loadPluginService(Intent service, String pkgName) {
        ComponentName comp = service.getComponent();
        PluginManager pluginManager = PluginManager.getInstance();
        // The plugin is looked up before loading; if it is null, the dereference below throws
        // inside the try and the method returns null.
        Plugin plugin = pluginManager.getPlugin(pkgName);
        boolean loadResult = false;
        try {
            /* Load the plugin into this process. */
            loadResult = Zeus.loadPlugin(pkgName);
            Class<?> clazz = plugin.mClassLoader.loadClass(comp.getClassName());
            // Needs the service class to have an accessible no-argument constructor; any failure
            // is reported and yields null.
            PluginService service1 = (PluginService) clazz.newInstance();
            service1.attach(plugin);
            return service1;
        } catch (Exception e) {
            ZeusLogger.errReport(StringHelper.getString(""),
                    StringHelper.getString("") + loadResult,
                    e);
        }
        return null;
    }

    /**
     * Unload a service instance because it is no longer needed.
     *
     * @param comp the component to be removed.
     */
    private void destroyService(ComponentName comp) {
        // Clears every per-component record except bindingConnections, which callers check is
        // empty before calling this; onDestroy runs only if an instance was present.
        PluginService svc = services.remove(comp);
        stopRequested.remove(comp);
        binders.remove(comp);
        startedServices.remove(comp);
        if (svc != null) {
            svc.onDestroy();
        }
    }

    /**
     * Example: a started component that got stopPluginService and has no connection set is
     * destroyed. A started one that was never stopped stays, even with no bindings. One that was
     * never started goes as soon as its last connection set is removed.
     */
    private boolean destroyIfUnused(ComponentName comp) {
        boolean destroyed = false;
        /* should we destroy this service? */
        if (startedServices.contains(comp)) {
            /*
             * A started service is destroyed only after it was explicitly stopped
             * and no connections remain.
             */
            if (bindingConnections.get(comp) != null) {
                // means still be used by bindService.
            } else {
                /* If the service was never stopped, keep it around. */
                if (stopRequested.contains(comp)) {
                    /* If there are bindings, keep it around. */
                    if (!bindingConnections.containsKey(comp)) {
                        destroyService(comp);
                        destroyed = true;
                    }
                }
            }
        } else {
            /* If it was not started, just need to check the bindings. */
            if (!bindingConnections.containsKey(comp)) {
                destroyService(comp);
                destroyed = true;
            }
        }

        return destroyed;
    }

    /**
     * HashSet of callbacks whose lookups fall back to comparing getIdentity() results, so two
     * proxy objects for the same caller count as one entry.
     */
    public class ConnectionSet extends HashSet<ServiceCallback> {

        @Override
        public boolean contains(@Nullable Object o) {
            if (super.contains(o)) {
                return true;
            }
            if (!(o instanceof ServiceCallback)) {
                return false;
            }
            for (ServiceCallback callback : this) {
                try {
                    // A callback whose identity cannot be read is logged and skipped, and the
                    // search goes on with the rest.
                    if (callback.getIdentity() == ((ServiceCallback) o).getIdentity()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    Logger2.logException(e);
                }
            }
            return false;
        }

        @Override
        public boolean remove(@Nullable Object o) {
            if (super.remove(o)) {
                return true;
            }
            // With no identity match, actualKey stays null and the final remove returns false
            // unless null itself was stored.
            ServiceCallback actualKey = null;
            for (ServiceCallback callback : this) {
                try {
                    if (callback.getIdentity() == ((ServiceCallback) o).getIdentity()) {
                        actualKey = callback;
                        break;
                    }
                } catch (RemoteException e) {
                    Logger2.logException(e);
                }
            }
            return super.remove(actualKey);
        }
    }

    /**
     * HashMap keyed by callbacks that, like ConnectionSet, falls back to getIdentity() matching in
     * containsKey and remove.
     */
    public class ConnectionMap<T> extends HashMap<ServiceCallback, T> {

        @Override
        public boolean containsKey(@Nullable Object o) {
            if (super.containsKey(o)) {
                return true;
            }
            if (!(o instanceof ServiceCallback)) {
                return false;
            }
            for (ServiceCallback callback : this.keySet()) {
                try {
                    if (callback.getIdentity() == ((ServiceCallback) o).getIdentity()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    Logger2.logException(e);
                }
            }
            return false;
        }

        @Nullable
        @Override
        public T remove(@Nullable Object o) {
            // A null result, whether from a missing exact key or a stored null value, starts the
            // identity search.
            T removed = super.remove(o);
            if (removed != null) {
                return removed;
            }
            ServiceCallback actualKey = null;
            for (ServiceCallback callback : this.keySet()) {
                try {
                    if (callback.getIdentity() == ((ServiceCallback) o).getIdentity()) {
                        actualKey = callback;
                        break;
                    }
                } catch (RemoteException e) {
                    Logger2.logException(e);
                }
            }
            // Returns the value stored under the first key with the same identity, or null when
            // none matches.
            return super.remove(actualKey);
        }
    }

}
