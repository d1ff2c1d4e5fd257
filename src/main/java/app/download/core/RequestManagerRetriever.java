/*
 * Finds or creates the ImageRequestManager for a Context. On the main thread, an Activity or
 * FragmentActivity gets a manager stored on a hidden tagged fragment, so the manager follows that
 * fragment's lifecycle. Background-thread calls, Application contexts and unwrapped plain contexts
 * share one application-wide manager. Newly added fragments stay in pending maps until
 * handleMessage removes them on the main Handler, which stops a duplicate fragment being added
 * while the transaction is still queued.
 */
package app.download.core;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

import java.util.HashMap;
import java.util.Map;

public class RequestManagerRetriever implements Handler.Callback {
    @VisibleForTesting
    public static final String FRAGMENT_TAG = StringHelper.getString("");
    public static final String TAG = StringHelper.getString("");
    public static final RequestManagerFactory DEFAULT_FACTORY;
    /**
     * Created lazily once under this object's lock; volatile so the unlocked first check sees a
     * complete instance.
     */
    public volatile ImageRequestManager applicationManager;
    /**
     * Maps each framework FragmentManager to the fragment committed to it that may not yet be
     * findable by tag; the next field plays the same role for androidx managers.
     */
    @VisibleForTesting
    public final Map<FragmentManager, RequestManagerFragment> pendingRequestManagerFragments = new HashMap();
    @VisibleForTesting
    public final Map<androidx.fragment.app.FragmentManager, SupportRequestManagerFragment> pendingSupportRequestManagerFragments = new HashMap();
    public final RequestManagerFactory factory;
    public final Handler handler;

    static {
        StringHelper.getString("");
        DEFAULT_FACTORY = new RequestManagerFactory() {};
    }

    public RequestManagerRetriever(@Nullable RequestManagerFactory factory) {
        new ArrayMap<>();
        new ArrayMap<>();
        new Bundle();
        this.factory = factory != null ? factory : DEFAULT_FACTORY;
        // Bound to the main looper, so pending-map cleanup runs on the UI thread after the
        // fragment commit already queued there.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    @NonNull
    public ImageRequestManager get(@NonNull Activity activity) {
        // Off the main thread the activity's fragments are not touched, and the application-wide
        // manager is returned.
        if (Util.isOnBackgroundThread()) {
            return this.get(activity.getApplicationContext());
        } else if (activity.isDestroyed()) {
            // A destroyed activity cannot host the fragment, so the call fails fast with
            // IllegalArgumentException.
            throw new IllegalArgumentException(StringHelper.getString(""));
        } else {
            // A finishing activity is treated as not visible, so the new fragment's lifecycle is
            // not started.
            RequestManagerFragment fragment = this.getRequestManagerFragment(activity.getFragmentManager(), (Fragment)null, !activity.isFinishing());
            ImageRequestManager requestManager = fragment.requestManager;
            // The manager is made once per fragment and reused by later calls on the same
            // activity.
            if (requestManager == null) {
                requestManager = fragment.requestManager = new ImageRequestManager(ImageLoader.get(activity), fragment.lifecycle, fragment.requestManagerTreeNode, activity);
            }

            return requestManager;
        }
    }

    @NonNull
    public final RequestManagerFragment getRequestManagerFragment(@NonNull FragmentManager fragmentManager, @Nullable Fragment parentHint, boolean isParentVisible) {
        // Lookup order: the committed fragment by tag, then the pending map, then a new fragment.
        RequestManagerFragment fragment = (RequestManagerFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = (RequestManagerFragment)this.pendingRequestManagerFragments.get(fragmentManager);
            if (fragment == null) {
                fragment = new RequestManagerFragment();
                // Callers in this class pass a null parentHint. When an activity-backed parent is
                // given, the fragment is registered with that activity.
                fragment.parentFragmentHint = parentHint;
                if (parentHint != null && parentHint.getActivity() != null) {
                    fragment.registerFragmentWithRoot(parentHint.getActivity());
                }

                if (isParentVisible) {
                    fragment.lifecycle.onStart();
                }

                // Recorded before committing, so a call arriving before the transaction runs finds
                // this fragment instead of creating a second one.
                this.pendingRequestManagerFragments.put(fragmentManager, fragment);
                fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                // Message 1 later removes this framework manager's pending entry.
                this.handler.obtainMessage(1, fragmentManager).sendToTarget();
            }
        }

        return fragment;
    }

    @NonNull
    public final SupportRequestManagerFragment getSupportRequestManagerFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @Nullable androidx.fragment.app.Fragment parentHint, boolean isParentVisible) {
        // Mirrors getRequestManagerFragment for androidx fragment managers, using the support
        // pending map and message 2.
        SupportRequestManagerFragment fragment = (SupportRequestManagerFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = (SupportRequestManagerFragment)this.pendingSupportRequestManagerFragments.get(fragmentManager);
            if (fragment == null) {
                fragment = new SupportRequestManagerFragment();
                fragment.parentFragmentHint = parentHint;
                if (parentHint != null && parentHint.getActivity() != null) {
                    fragment.registerFragmentWithRoot(parentHint.getActivity());
                }

                if (isParentVisible) {
                    fragment.lifecycle.onStart();
                }

                this.pendingSupportRequestManagerFragments.put(fragmentManager, fragment);
                fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                this.handler.obtainMessage(2, fragmentManager).sendToTarget();
            }
        }

        return fragment;
    }

    @NonNull
    public ImageRequestManager get(@NonNull Context context) {
        if (context == null) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        } else if (Util.isOnMainThread() && !(context instanceof Application)) {
            // FragmentActivity is tested before Activity because it is a subclass; the other order
            // would route it to framework fragments.
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity)context;
                if (Util.isOnBackgroundThread()) {
                    return this.get(activity.getApplicationContext());
                } else if (activity.isDestroyed()) {
                    throw new IllegalArgumentException(StringHelper.getString(""));
                } else {
                    // Same flow as get(Activity), but through the support FragmentManager.
                    SupportRequestManagerFragment fragment = this.getSupportRequestManagerFragment(activity.getSupportFragmentManager(), (androidx.fragment.app.Fragment)null, !activity.isFinishing());
                    ImageRequestManager requestManager = fragment.requestManager;
                    if (requestManager == null) {
                        requestManager = fragment.requestManager = new ImageRequestManager(ImageLoader.get(activity), fragment.lifecycle, fragment.requestManagerTreeNode, activity);
                    }

                    return requestManager;
                }
            }

            if (context instanceof Activity) {
                return this.get((Activity)context);
            }

            // Wrappers are unwrapped one level per call until an Activity, an Application or a
            // plain Context is reached.
            if (context instanceof ContextWrapper) {
                return this.get(((ContextWrapper)context).getBaseContext());
            }
        }

        // Reached for background threads, Application contexts and contexts that are neither
        // activities nor wrappers. For example, a service unwraps to its base context and lands
        // here.
        if (this.applicationManager == null) {
            synchronized (this) {
                if (this.applicationManager == null) {
                    // Built from the application context, so the shared manager holds no activity.
                    this.applicationManager = new ImageRequestManager(ImageLoader.get(context.getApplicationContext()), new ApplicationLifecycle(), new EmptyTreeNode(), context.getApplicationContext());
                }
            }
        }

        return this.applicationManager;
    }

    @Override
    public boolean handleMessage(Message message) {
        Object fragmentManager = null;
        boolean handled = true;
        Object removed = null;
        // what 1 clears an entry from the framework pending map and 2 from the support map; any
        // other code is reported as unhandled.
        switch (message.what) {
            case 1:
                FragmentManager frameworkManager = (FragmentManager)message.obj;
                removed = this.pendingRequestManagerFragments.remove(frameworkManager);
                fragmentManager = frameworkManager;
                break;
            case 2:
                androidx.fragment.app.FragmentManager supportManager = (androidx.fragment.app.FragmentManager)message.obj;
                removed = this.pendingSupportRequestManagerFragments.remove(supportManager);
                fragmentManager = supportManager;
                break;
            default:
                fragmentManager = null;
                handled = false;
        }

        // Level 5 is Log.WARN. The warning is logged when no pending entry was found for the
        // manager.
        if (handled && removed == null && Log.isLoggable(TAG, 5)) {
            Log.w(TAG, StringHelper.getString("") + fragmentManager);
        }

        return handled;
    }

    public interface RequestManagerFactory {

    }
}
