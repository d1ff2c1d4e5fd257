/*
 * Base renderer that delegates display to a subclass's showAd, marks itself active on showing or
 * sending a callback, and gates reload and refresh callbacks behind per-instance counters. The
 * isActive flag links the paths, because refreshAd runs callbacks only after showAdWithViews or
 * sendCallback has set it.
 */
package com.bytedance.msdk.render;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.common.ad.render.AdLoadParams;
import com.bytedance.msdk.ad.loader.adapter.BaseAdAdapter;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.FunctionFactory;

import java.util.List;
import java.util.function.Function;

import app.download.core.StringHelper;

public abstract class AdViewRenderer extends AdController {
    /**
     * Number of refreshAd callbacks run so far, capped at 2.
     */
    public int retryCount = 0;
    /**
     * Number of retryLoad callbacks allowed so far, capped at 60.
     */
    public int loadCount = 0;

    public AdViewRenderer(BaseAdAdapter adapter, Function<SparseArray<Object>, Object> sendFunction) {
        super(adapter, sendFunction);
    }

    public boolean isActive = false;

    public abstract void showAd(@NonNull final Activity activity, @NonNull final ViewGroup viewGroup, final List<View> views, final List<View> clickViews, List<View> creativeViews, AdLoadParams adLoadParams);

    @Override
    public void showAdWithViews(@NonNull Activity activity, @NonNull ViewGroup viewGroup, List<View> views, List<View> clickViews, List<View> creativeViews, AdLoadParams adLoadParams, List<View> interactionViews) {
        super.showAdWithViews(activity, viewGroup, views, clickViews, creativeViews, adLoadParams, interactionViews);

        try {
            // Set before showAd, so the renderer counts as active even if showAd throws.
            isActive = true;
            showAd(activity, viewGroup, views, clickViews, creativeViews, adLoadParams);
        } catch (Exception e) {
            // Exceptions from showAd are logged and not rethrown.
            LogUtils.logException(e);
        }
    }

    // Runs the callback at most 60 times
    public final void retryLoad(AdLoadCallback callback) {
        if (loadCount < 60) {
            // The count grows even when callback is null, so null calls still use up the limit.
            loadCount++;
            if (callback != null) callback.call();
        } else {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    // Runs the callback at most twice, and only once the ad is active
    public final void refreshAd(AdLoadCallback callback) {
        if (isActive) {
            // After activation, the first call takes retryCount from 0 to 1 and the second from 1
            // to 2. The third only logs a warning.
            if (retryCount < 2) {
                retryCount++;
                if (callback != null) callback.call();
            } else {
                Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
            }
        } else {
            Logger2.logWarn(StringHelper.getString(""), StringHelper.getString(""));
        }
    }

    @Override
    public void sendCallback() {
        try {
            // Marks the renderer active even when sendFunction is null.
            isActive = true;
            if (sendFunction != null) {
                // Event 6083 with no return value
                final SparseArray<Object> array =
                        FunctionFactory.create().withId(6083).withReturnType(Void.class).build();
                // The result of apply is discarded, and any exception is logged rather than
                // rethrown.
                sendFunction.apply(array);
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
}
