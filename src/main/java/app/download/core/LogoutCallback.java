package app.download.core;

import org.jetbrains.annotations.Nullable;

/** Told how signing the current user out went. */
public interface LogoutCallback {
    void onSuccess();

    void onFailure(@Nullable String message);
}
