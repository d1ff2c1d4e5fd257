/*
 * Callback for an operation that yields a possibly null result or is cancelled.
 */
package app.download.core;

import org.jetbrains.annotations.Nullable;

public interface ResultListener3 {

    void onResult(@Nullable String result);

    void onCancel();

}
