/*
 * Resolves and caches the host Application and converts Contexts between plain form and one of two
 * wrapper schemes: PluginContext instances handled by WrapperContextHelper when
 * WrapperContextHelper.isWrapEnabled() is true, and AdStateSource wrappers otherwise. Wrapping and
 * unwrapping are skipped when the resource host is not ready or AppContextService reports context
 * wrapping disabled. The inflation helpers build LayoutInflaters from the wrapped context and
 * reset inflater fields by reflection for AdStateSource-wrapped contexts. Contexts that do not
 * match the expected scheme are not rejected; they are reported through
 * ServiceProvider.reportSdkCaughtException and returned anyway. The static sApplication cache is
 * shared by findApplication, setApplication and getWrappedApplication, so whichever call fills it
 * first decides later results.
 */
package com.kwad.sdk.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.plugin2.PluginContext;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.AdStateSource;
import com.kwad.sdk.utils.ReflectUtils;

import app.download.core.StringHelper;

/**
 * Context工具类
 */
public final class ContextHelper {
    // 缓存的Application
    public static Application sApplication;

    /**
     * Returns false and reports a RuntimeException when ResourceHost is not ready; unwrapContext
     * and wrapContextIfNeed use false to hand back the context untouched.
     */
    public static boolean isSdkReady() {
        if (!ResourceHost.getInstance().isReady()) {
            ServiceProvider.reportSdkCaughtException(
                    new RuntimeException(StringHelper.getString("")));
            return false;
        }
        return true;
    }

    // 主动包装的Application
    public static Application getWrappedApplication() {
        // The result is ignored here: the call only reports a not-ready host, and wrapping goes
        // ahead regardless.
        isSdkReady();
        Application curApplication = findApplication();
        // When wrapping is on, the cache is replaced by the wrapped Application, so later
        // findApplication calls return the wrapped one; the cast needs wrapContextIfNeed to give
        // back an Application for this input.
        if (WrapperContextHelper.isWrapEnabled()) {
            Context context = WrapperContextHelper.wrapContextIfNeed(curApplication);
            sApplication = (Application) context;
        }
        // With wrapping off this is the cache as findApplication left it.
        return sApplication;
    }

    // 查找APPlication
    public static Application findApplication() {
        // A cached value wins, including one stored by setApplication or getWrappedApplication.
        if (sApplication != null) {
            return sApplication;
        }
        Application curApplication;
        Context context = ServiceProvider.getContext();

        if (context instanceof Application) {
            sApplication = (Application) context;
            curApplication = sApplication;
        } else {
            // A plain Application from getApplicationContext is cached and returned at once,
            // skipping every fallback below.
            Context baseContext = context.getApplicationContext();
            if (baseContext instanceof Application) {
                sApplication = (Application) baseContext;
                return sApplication;
            }
            // The application context may itself be wrapped: a PluginContext is unwrapped by
            // WrapperContextHelper, an AdStateSource wrapper by AdStateSource, and any other type
            // is taken again as is.
            if (isDelegatedContext(baseContext)) {
                baseContext = WrapperContextHelper.unwrapApplicationContext(baseContext);
            } else if (AdStateSource.isWrappedContext(baseContext)) {
                baseContext = AdStateSource.unwrapApplicationContext(baseContext);
            } else {
                baseContext = context.getApplicationContext();
            }

            if (baseContext instanceof Application) {
                sApplication = (Application) baseContext;
            } else {
                // Fallback order: the Application recorded by ActivityLifecycleRegistry, then the
                // application context of one ContextWrapper base layer.
                Application curInitApp = ActivityLifecycleRegistry.getInstance().getApplication();
                if (curInitApp != null) {
                    sApplication = curInitApp;
                } else {
                    // 兜底，直接多层剥离获取
                    if (baseContext instanceof ContextWrapper) {
                        Context curBaseContext = ((ContextWrapper) baseContext).getBaseContext();
                        if (curBaseContext != null) {
                            curBaseContext = curBaseContext.getApplicationContext();
                        }
                        if (curBaseContext instanceof Application) {
                            sApplication = (Application) curBaseContext;
                        }
                    }
                }
            }
            // Last resort, reached only when every earlier step left the cache null.
            if (sApplication == null) {
                // 反射处理下
                sApplication = findApplicationByReflection();
            }
            // Both branches meet below, so the cache always equals the value returned.
            curApplication = toApplication(sApplication);
        }
        sApplication = curApplication;
        return sApplication;
    }

    /**
     * Tries two reflective static calls in turn and returns the first non-null result; the second
     * result is returned as is, even when null.
     */
    public static Application findApplicationByReflection() {
        Application curApplication = (Application) ReflectUtils.callStaticMethod(
                StringHelper.getString(""),
                StringHelper.getString(""));
        if (curApplication != null) {
            return curApplication;
        }
        return (Application) ReflectUtils.callStaticMethod(
                StringHelper.getString(""),
                StringHelper.getString(""));
    }

    /**
     * Goes through getInflater, so the same wrapping and inflater reset apply as in inflate.
     */
    public static View inflateView(
            Context context, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = getInflater(context);
        return inflater.inflate(resource, root, attachToRoot);
    }

    /**
     * Only the first non-null value is kept; once the cache is filled, by this or by
     * findApplication, later calls are ignored.
     */
    public static void setApplication(Application application) {
        if (sApplication == null) {
            // 处理application
            sApplication = application;
        }
    }

    /**
     * Sets two LayoutInflater fields, named by StringHelper strings, to null by reflection;
     * cloneInflater calls it on every clone, getInflater only for AdStateSource-wrapped contexts.
     */
    public static void applyInflaterFix(LayoutInflater inflater) {
        // 反射重置 inflater 的内部字段
        ReflectUtils.setField((Object) inflater,
                StringHelper.getString(""), (Object) null);
        ReflectUtils.setField((Object) inflater, StringHelper.getString(""), (Object) null);
    }

    /**
     * Only PluginContext counts as delegated; AdStateSource wrappers are checked separately.
     */
    public static boolean isDelegatedContext(Context context) {
        return context instanceof PluginContext;
    }

    /**
     * Strips one ContextWrapper layer from curContext before taking its inflater, then clones that
     * inflater onto applicationContext and resets its fields.
     */
    public static LayoutInflater cloneInflater(Context curContext, Context applicationContext) {
        // 剥离后构建
        final Context unWrappedContext = unwrapBaseContext(curContext);
        LayoutInflater inflater = LayoutInflater.from(unWrappedContext).cloneInContext(applicationContext);
        applyInflaterFix(inflater);
        return inflater;
    }

    /**
     * Checks the context directly, then after unwrapContext, and finally falls back to the current
     * activity tracked by ActivityLifecycleRegistry, which need not be the one behind curContext
     * and may be null.
     */
    @Nullable
    public static Activity getActivity(@Nullable Context curContext) {
        if (curContext instanceof Activity) {
            return (Activity) curContext;
        }
        Context context = unwrapContext(curContext);
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return ActivityLifecycleRegistry.getInstance().getCurrentActivity();
    }

    /**
     * With wrapping enabled a wrapped context is expected to be a PluginContext, otherwise an
     * AdStateSource wrapper; a mismatch is only reported, with the class name and the
     * needWrapAppContext flag, and the context is returned unchanged.
     */
    @NonNull
    public static Context verifyContext(Context context) {
        if (WrapperContextHelper.isWrapEnabled() && !isDelegatedContext(context)) {
            boolean needWrapAppContext = ServiceProvider.get(AppContextService.class).needWrapAppContext();
            ServiceProvider.reportSdkCaughtException(new RuntimeException(
                    StringHelper.getString("") + context.getClass().getName()
                            + StringHelper.getString("") + needWrapAppContext));
        } else if (!WrapperContextHelper.isWrapEnabled() && !AdStateSource.isWrappedContext(context)) {
            boolean needWrapAppContext = ServiceProvider.get(AppContextService.class).needWrapAppContext();
            ServiceProvider.reportSdkCaughtException(new RuntimeException(
                    StringHelper.getString("") + context.getClass().getName()
                            + StringHelper.getString("") + needWrapAppContext));
        }
        return context;
    }

    /**
     * Returns curContext unchanged when the SDK is not ready, wrapping is disabled, or it carries
     * neither wrapper; otherwise removes the wrapper matching its type.
     */
    @NonNull
    public static Context unwrapContext(Context curContext) {
        if (!isSdkReady()) {
            return curContext;
        }
        if (!ServiceProvider.get(AppContextService.class).isContextWrapEnabled()) {
            return curContext;
        }
        // 剥离判断
        final boolean isPlainContext = isPlainContext(curContext);
        if (isPlainContext) {
            return curContext;
        }
        final Context context = isDelegatedContext(curContext)
                ? WrapperContextHelper.unwrapContext(curContext)
                : AdStateSource.unwrapContextIfNeed(curContext);
        return verifyUnwrappedContext(context);
    }

    /**
     * Reports, but still returns, a context that carries either wrapper after unwrapping.
     */
    public static Context verifyUnwrappedContext(Context context) {
        if (AdStateSource.isWrappedContext(context) || context instanceof PluginContext) {
            boolean needWrapAppContext = ServiceProvider.get(AppContextService.class).needWrapAppContext();
            ServiceProvider.reportSdkCaughtException(new RuntimeException(
                    StringHelper.getString("") + context.getClass().getName()
                            + StringHelper.getString("") + needWrapAppContext));
        }
        return context;
    }

    /**
     * Returns null for any non-Application, after reporting its class and both AppContextService
     * flags.
     */
    public static Application toApplication(Context context) {
        Application application = null;
        if (context instanceof Application) {
            application = (Application) context;
        } else {
            boolean needWrapAppContext = ServiceProvider.get(AppContextService.class).needWrapAppContext();
            boolean needHandleApp = ServiceProvider.get(AppContextService.class).isContextWrapEnabled();
            ServiceProvider.reportSdkCaughtException(
                    new RuntimeException(StringHelper.getString("")
                            + context.getClass().getName()
                            + StringHelper.getString("")
                            + needWrapAppContext + StringHelper.getString("")
                            + needHandleApp));
        }
        return application;
    }

    /**
     * True only when the context is neither a PluginContext nor an AdStateSource wrapper.
     */
    public static boolean isPlainContext(Context context) {
        return !isDelegatedContext(context) && !AdStateSource.isWrappedContext(context);
    }

    /**
     * Peels at most one AdStateSource layer and then one PluginContext layer per round, for up to
     * six rounds counting the first; e.g. AdStateSource(PluginContext(AdStateSource(plain))) loses
     * two layers in round one and is plain after round two. If still wrapped after six rounds, or
     * if unwrapping throws, the last context reached is returned and any throwable is reported.
     */
    public static Context unwrapContextDeep(Context curContext) {
        Context context = curContext;
        try {
            if (AdStateSource.isWrappedContext(context)) {
                context = AdStateSource.unwrapOnce(context);
            }
            if (context instanceof PluginContext) {
                context = ((PluginContext) context).getDelegatedContext();
            }
            if (isPlainContext(context)) {
                return context;
            }
            // 再兜底一次
            for (int i = 0; i < 5; i++) {
                if (AdStateSource.isWrappedContext(context)) {
                    context = AdStateSource.unwrapOnce(context);
                }
                if (context instanceof PluginContext) {
                    context = ((PluginContext) context).getDelegatedContext();
                }
                if (isPlainContext(context)) {
                    return context;
                }
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
        return context;
    }

    /**
     * Wraps first, so with wrapping on the inflater comes from the wrapped context; only an
     * AdStateSource-wrapped result gets the field reset.
     */
    public static LayoutInflater getInflater(Context curContext) {
        Context context = wrapContextIfNeed(curContext);
        final boolean isInspectorContext = AdStateSource.isWrappedContext(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (isInspectorContext) {
            applyInflaterFix(inflater);
        }
        return inflater;
    }

    /**
     * Removes exactly one ContextWrapper layer; any other context comes back as given.
     */
    public static Context unwrapBaseContext(Context context) {
        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * The platform ContextThemeWrapper is read by a reflective call and AppCompat's through its
     * public getter; any other context, or a null reflective result, gives 0.
     */
    public static int getThemeResId(Context context) {
        int themeResId = 0;
        if (context instanceof ContextThemeWrapper) {
            Object result = ReflectUtils.callMethod(context,
                    StringHelper.getString(""),
                    StringHelper.getString(""));
            if (result != null) {
                themeResId = (int) result;
            }
        } else if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            themeResId = ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId();
        }
        return themeResId;
    }

    /**
     * Same path as inflateView, but uses the two-argument inflate, which attaches to root whenever
     * root is non-null.
     */
    public static View inflate(Context curContext, @LayoutRes int resource, @Nullable ViewGroup root) {
        LayoutInflater inflater = getInflater(curContext);
        return inflater.inflate(resource, root);
    }

    /**
     * Delegates teardown to AdStateSource.onDestroy; nothing held by this class, including
     * sApplication, is cleared.
     */
    public static void onActivityDestroy(Activity activity) {
        AdStateSource.onDestroy(activity);
    }

    /**
     * Writes one boolean under a fixed key to private preferences with apply(), so the disk write
     * is asynchronous; any failure is only logged, never rethrown.
     */
    public static void putSharedBoolean(Context context, boolean value) {
        try {
            SharedPreferences sp = context.getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(StringHelper.getString(""), value);
            editor.apply();
        } catch (Throwable throwable) {
            Logger2.printStackTrace(throwable);
        }
    }

    /**
     * Mirrors unwrapContext: the same two early exits, then wraps with WrapperContextHelper when
     * it is enabled or AdStateSource otherwise, and passes the result through verifyContext, which
     * only reports.
     */
    @NonNull
    public static Context wrapContextIfNeed(Context context) {
        if (!isSdkReady()) {
            return context;
        }
        if (!ServiceProvider.get(AppContextService.class).isContextWrapEnabled()) {
            return context;
        }

        final Context wrapContext = WrapperContextHelper.isWrapEnabled()
                ? WrapperContextHelper.wrapContextIfNeed(context) : AdStateSource.wrapContextIfNeed(context);
        return verifyContext(wrapContext);
    }
}
