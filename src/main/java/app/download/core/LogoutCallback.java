/*
 * Reports a logout outcome: success with no data, or failure with an optional message.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(@Nullable String message);
}
