package app.download.core;

import androidx.annotation.NonNull;

/** A loaded image resource held while it is used, then handed back. */
public interface Resource<Z> {
    @NonNull
    Z get();

    @NonNull
    Class<Z> getResourceClass();

    int getSize();

    void recycle();
}
