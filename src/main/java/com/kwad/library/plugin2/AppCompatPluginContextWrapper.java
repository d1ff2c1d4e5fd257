/*
 * Wraps an AppCompat theme wrapper so that a context can be tagged with a plugin id. Class loader,
 * resources, application context, system services and theme are fetched from the base or the
 * superclass and then handed to PluginContextUtils along with pluginId. Base context, delegated
 * context and component callbacks go straight to the wrapped base. The wrapped theme is cached in
 * the theme field and rebuilt only while it is unset or still the superclass's own theme.
 */
package com.kwad.library.plugin2;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectUtils;

import app.download.core.StringHelper;

@SuppressLint({"RestrictedApi"})
public final class AppCompatPluginContextWrapper extends ContextThemeWrapper implements PluginContext {
    public String pluginId;

    public int themeResId;
    public final ContextThemeWrapper baseContext;
    public Resources.Theme theme;

    public AppCompatPluginContextWrapper(ContextThemeWrapper base, String pluginId) {
        // The superclass starts with the same theme resource id that the base reports.
        super(base, base.getThemeResId());
        this.baseContext = base;
        this.pluginId = pluginId;
        // Picks up the base context's theme resource id when it can be read.
        try {
            Object value = ReflectUtils.getFieldValue(base, StringHelper.getString(""), StringHelper.getString(""));
            if (value != null) {
                // A value that is not an Integer throws here and is swallowed below, so any
                // failure leaves themeResId at 0 or at the value set by the superclass
                // constructor.
                this.themeResId = ((Integer) value).intValue();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final Context getApplicationContext() {
        return PluginContextUtils.wrapApplicationContext(this.baseContext.getApplicationContext(), this.pluginId);
    }

    @Override
    public final Context getBaseContext() {
        return this.baseContext;
    }

    @Override
    public final ClassLoader getClassLoader() {
        // The superclass lookup reads from the base given to the constructor, and the result is
        // then passed through the plugin wrapper.
        return PluginContextUtils.wrapClassLoader(super.getClassLoader(), this.pluginId);
    }

    @Override
    public final Context getDelegatedContext() {
        return this.baseContext;
    }

    @Override
    public final Resources getResources() {
        return PluginContextUtils.wrapResources(this.baseContext.getResources(), this.pluginId);
    }

    @Override
    public final Object getSystemService(String name) {
        // The helper receives the raw service from the base, the requested name and this wrapper.
        return PluginContextUtils.wrapSystemService(this.baseContext.getSystemService(name), name, this);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme theme2;
        try {
            theme2 = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
            // If the superclass cannot build a theme, wrapTheme receives null as the source theme.
            theme2 = null;
        }
        // The cache is rebuilt when nothing is cached yet, or when the cached object is the
        // superclass theme itself. For example, on the first call the cache is null, so
        // wrapTheme(superTheme, null, themeResId, pluginId) runs. If that returns superTheme
        // unchanged, the next call wraps again.
        if (this.theme == null || this.theme == theme2) {
            this.theme = PluginContextUtils.wrapTheme(theme2, this.theme, this.themeResId, this.pluginId);
        }
        return this.theme;
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        // Callbacks are registered on the base, so unregistering must also go through this wrapper
        // or the base.
        this.baseContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public final void setTheme(int resid) {
        // The id is recorded first so that later getTheme calls pass the new id to wrapTheme.
        this.themeResId = resid;
        super.setTheme(resid);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.baseContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
