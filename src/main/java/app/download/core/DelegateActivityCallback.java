/*
 * Bridges a dialog's dismissal to a pending callback keyed by eventTag: each dismiss path
 * completes that callback, with or without a message, and then finishes the delegate activity.
 */
package app.download.core;

import android.app.Activity;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.lang.ref.WeakReference;

public class DelegateActivityCallback implements DismissListener {
    public final TTDelegateActivity delegateActivity;
    public final String eventTag;
    public WeakReference<Activity> activityRef;

    public DelegateActivityCallback(TTDelegateActivity delegateActivity, String eventTag) {
        this.delegateActivity = delegateActivity;
        this.eventTag = eventTag;
        // The activity is read back through this weak reference, so finishActivity receives null
        // once the activity has been collected.
        this.activityRef = new WeakReference<Activity>(delegateActivity);
    }

    @Override
    public void onDismiss() {
        CallbackRegistry.completeCallback(this.eventTag);
        NotifyHelper.finishActivity(this.activityRef.get());
    }

    @Override
    public void onDismissWithMessage(String string) {
        CallbackRegistry.completeCallbackWith(this.eventTag, string);
        NotifyHelper.finishActivity(this.activityRef.get());
    }
}
