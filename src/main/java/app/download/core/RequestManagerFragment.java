/*
 * Headless Fragment that links itself into a tree of fragments of its own type and forwards start,
 * stop and destroy to a LifecycleRegistry. On attach it drops any earlier parent link, asks the
 * RequestManagerRetriever for the activity's fragment and joins that fragment's childFragments
 * unless it is that fragment. Detach and destroy remove the link again, so childFragments only
 * holds fragments currently attached below it.
 */
package app.download.core;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

@Deprecated
public class RequestManagerFragment
        extends Fragment {

    public static final String TAG = StringHelper.getString("");
    public final RequestManagerTreeNode lifecycleListener;
    /**
     * Filled and emptied only by child fragments calling register and unserRegisterFromParent on
     * this instance.
     */
    public final Set<RequestManagerFragment> childFragments = new HashSet<>();
    public final LifecycleRegistry lifecycle;
    @Nullable
    public RequestManager requestManager;
    @Nullable
    public Fragment parentFragment;
    @Nullable
    public RequestManagerFragment parentRequestManagerFragment;

    public RequestManagerFragment() {
        lifecycleListener = new RequestManagerLifecycleListener();
        lifecycle = new LifecycleRegistry();
    }

    public final void register(@NonNull Activity activity) {
        // Unlinking first keeps a fragment in at most one parent's set when attached again.
        unserRegisterFromParent();

        RequestManagerRetriever retriever = Glides.get(activity).requestManagerRetriever;
        // This NullPointerException is not caught by onAttach, which only catches
        // IllegalStateException.
        if (retriever == null) {
            throw new NullPointerException();
        }
        // Passes a null parent fragment and whether the activity is still not finishing.
        parentRequestManagerFragment = retriever.getRequestManagerFragment(activity.getFragmentManager(), null, !activity.isFinishing());
        // The root fragment itself is not added to its own children.
        if (!equals(parentRequestManagerFragment)) {
            parentRequestManagerFragment.childFragments.add(this);
        }
    }


    public final void unserRegisterFromParent() {
        RequestManagerFragment parent = parentRequestManagerFragment;
        if (parent != null) {
            parent.childFragments.remove(this);
            parentRequestManagerFragment = null;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append(super.toString()).append(StringHelper.getString(""));
        Fragment target = getParentFragment();
        // Prefers the framework's parent fragment and falls back to the stored parentFragment
        // field.
        return sb.append(target == null ? parentFragment : target).append(StringHelper.getString("")).toString();
    }

    /**
     * Tree node whose toString combines its own description with that of the enclosing fragment.
     */
    public class RequestManagerLifecycleListener
            implements RequestManagerTreeNode {

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            UiStringHelper.appendDecodedTwoStrings(sb, super.toString(), "");
            return sb.append(RequestManagerFragment.this).append(StringHelper.getString("")).toString();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An IllegalStateException from register is logged at WARN when that level is enabled, and
        // the fragment stays attached with no parent.
        try {
            register(activity);
        } catch (IllegalStateException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, StringHelper.getString(""), e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy is dispatched to lifecycle listeners before the fragment leaves its parent's
        // set.
        lifecycle.dispatchDestroy();
        unserRegisterFromParent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unserRegisterFromParent();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.dispatchStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.dispatchStop();
    }

}
