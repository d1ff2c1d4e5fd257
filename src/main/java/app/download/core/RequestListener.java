/*
 * Callbacks for a load of type R: one when it fails, with an optional LoadException, and one when
 * the resource is ready.
 */
package app.download.core;

import androidx.annotation.Nullable;

public interface RequestListener<R> {
    boolean onLoadFailed(@Nullable LoadException loadException, Object obj, Target<R> target, boolean z2);

    boolean onResourceReady(R r2, Object obj, Target<R> target, DataSource dataSource, boolean z2);
}
