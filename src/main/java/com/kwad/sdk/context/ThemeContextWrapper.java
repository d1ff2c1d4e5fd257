/*
 * Gives a themed Context whose resources, assets and class loader come from resourceHost, while
 * system services, component callbacks and the application context come from or are built around
 * the wrapped baseContext. The theme id is taken from ContextHelper.getThemeResId on that same
 * context at construction. For one service name an inflater is built once through
 * ContextHelper.cloneInflater and reused. getApplicationContext stores its result only when the
 * base is an ApplicationContextWrapper or an Application.
 */
package com.kwad.sdk.context;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import app.download.core.StringHelper;

public final class ThemeContextWrapper extends ContextThemeWrapper {

    public final Context baseContext;

    public final ResourceHost resourceHost;

    /**
     * Set only by getApplicationContext and stays null for other kinds of base context.
     */
    public ApplicationContextWrapper appContext;

    public LayoutInflater mInflater;

    public ThemeContextWrapper(Context context, ResourceHost resourceHost) {
        super(context, ContextHelper.getThemeResId(context));
        this.baseContext = context;
        this.resourceHost = resourceHost;
    }

    @Override
    public AssetManager getAssets() {
        // Fetched from resourceHost on every call rather than stored, so assets always match
        // getResources.
        return resourceHost.getResources().getAssets();
    }

    @Override
    public Resources getResources() {
        return resourceHost.getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        return super.getTheme();
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
    }

    @Override
    public Object getSystemService(String name) {
        // Only the name compared here is answered by this wrapper. Every other service comes
        // straight from baseContext, skipping ContextThemeWrapper's own handling.
        if (StringHelper.getString("").equals(name)) {
            if (mInflater == null) {
                // Built on first request with this wrapper as its context, then reused.
                mInflater = ContextHelper.cloneInflater(baseContext, this);
            }
            return mInflater;
        } else {
            return baseContext.getSystemService(name);
        }
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return super.getApplicationInfo();
    }

    @Override
    public ClassLoader getClassLoader() {
        return resourceHost.getClassLoader();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        Context configurationContext = super.createConfigurationContext(overrideConfiguration);
        // The configuration context is passed through ContextHelper.wrapContextIfNeed before it is
        // returned.
        return ContextHelper.wrapContextIfNeed(configurationContext);
    }

    @Override
    public Context getApplicationContext() {
        ApplicationContextWrapper cached = appContext;
        if (cached != null) {
            return cached;
        }

        // For an Application base, the wrapped result is cast and stored, so wrapContextIfNeed
        // must return an ApplicationContextWrapper there or the cast throws ClassCastException. An
        // Activity base is wrapped again on every call.
        Context realAppCtx = baseContext;
        if (!(realAppCtx instanceof ApplicationContextWrapper)) {
            boolean isRealAppCtx = realAppCtx instanceof Application;
            realAppCtx = ContextHelper.wrapContextIfNeed(realAppCtx);
            // 只有 realAppCtx 是 Application 时才强转并缓存 ApplicationContextWrapper，
            // 其它时候直接返回包装后的 context，不缓存
            if (!isRealAppCtx) {
                return realAppCtx;
            }
        }
        return appContext = (ApplicationContextWrapper) realAppCtx;
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        // Callbacks are registered on baseContext, so unregistering through this wrapper reaches
        // the same registry.
        baseContext.registerComponentCallbacks(callback);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        baseContext.unregisterComponentCallbacks(callback);
    }

}
