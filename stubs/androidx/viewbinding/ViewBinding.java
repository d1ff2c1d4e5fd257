// Stand-in for androidx.databinding:viewbinding (not served by the registry): the one interface of a view binding.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
