// Stand-in for the ad SDK's empty bridge function: takes the values and answers nothing.
package app.download.core;

import android.util.SparseArray;

import java.util.function.Function;

public class NoOpFunction implements Function<SparseArray<Object>, Object> {
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    @Override
    public Object apply(SparseArray<Object> values) {
        return null;
    }
}
