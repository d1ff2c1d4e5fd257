/*
 * Handles a user's dislike choice on an ad view by emptying and hiding the view's parent
 * container; show and cancel events are only logged.
 */
package app.download.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import org.jetbrains.annotations.NotNull;

/**
 * 回调方式强制不展示穿山甲广告
 */
public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    /**
     * The ad view whose parent container is cleared when a dislike option is selected.
     */
    public final View view;

    public DislikeCallback(@NotNull View view) {
        this.view = view;
    }


    @Override
    public void onShow() {
        AdLogger.debug(StringHelper.getString(StringHelper.getString("")));
    }



    @Override
    public void onCancel() {
        AdLogger.debug(StringHelper.getString(StringHelper.getString("")));
    }

    @Override
    public void onSelected(int position, @NotNull String valueName, boolean enforce) {
        // valueName must be non-null; this check throws before any view is touched.
        KotlinChecks.checkArgumentNotNull(valueName, StringHelper.getString(StringHelper.getString("")));
        try {
            View target = this.view;
            ViewParent parent = target.getParent();
            // A detached view has no container to hide, so this throws, and the catch below logs
            // the exception instead of passing it on.
            if (parent == null) {
                throw new TypeMismatchException(StringHelper.getString(StringHelper.getString("")));
            } else {
                ViewGroup group = (ViewGroup) parent;
                // Removing all children also removes this view, and GONE then frees the
                // container's layout space.
                group.removeAllViews();
                group.setVisibility(View.GONE);
                AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + valueName + StringHelper.getString(StringHelper.getString("")) + group);
            }
        } catch (Exception e) {
            AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + e.getMessage());
            e.printStackTrace();
        }

    }
}
