// Stand-in for the permission library's request fragment: a request made through it hands the answers back to the fragment.
package app.download.core;

import androidx.fragment.app.Fragment;

public class PermissionHostFragment extends Fragment {

    public static class PermissionRequest {
        public final PermissionHostFragment fragment;

        public PermissionRequest(PermissionHostFragment fragment) {
            this.fragment = fragment;
        }
    }
}
