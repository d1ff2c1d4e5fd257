/*
 * PoolUtil.Factory whose create() returns a new empty ArrayList, typed as Object, on each call.
 */
package app.download.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class PoolFactory implements PoolUtil.Factory {
    @Override
    @NonNull
    public Object create() {
        return new ArrayList<>();
    }
}
