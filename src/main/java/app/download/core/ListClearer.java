/*
 * Empties a pooled List in place so it can be reused; any argument that is not a List fails the
 * cast.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.util.List;

public class ListClearer implements PoolUtil.Resetter{
    @Override
    public void reset(@NonNull Object p0) {
        ((List<?>) p0).clear();

    }

}
