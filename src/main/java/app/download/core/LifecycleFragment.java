/*
 * Relays a platform Fragment's lifecycle to a FragmentLifecycleCallbacks delegate that callers
 * assign; while the delegate is null, each event is skipped.
 */
package app.download.core;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class LifecycleFragment extends Fragment {

    public FragmentLifecycleCallbacks delegate;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (delegate != null) {
            // Passes the configuration read from resources, because this callback does not receive
            // one.
            delegate.onCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (delegate != null) {
            delegate.onDestroy();
            // Cleared after onDestroy, so later callbacks such as a resume reach no delegate, and
            // onDestroy runs at most once per assignment.
            delegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }
}
