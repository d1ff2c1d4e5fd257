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

    /** Makes the rewinder for data of one class. */
    interface Entry<T> {
        @NonNull
        DataRewinder<T> build(@NonNull T data);

        @NonNull
        Class<T> getDataClass();
    }
}
