// Stand-in for the ad SDK's bridged value set builder: reads the values handed across the bridge by their keys.
package app.download.core;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class PluginValueSet implements ValueSet {
    public static final PluginValueSet EMPTY = new PluginValueSet(new SparseArray<Object>());

    private final SparseArray<Object> values;

    public PluginValueSet(SparseArray<Object> values) {
        this.values = values;
    }

    public Result build() {
        return new Result(values);
    }

    public static class Result {
        private final SparseArray<Object> values;

        public Result(SparseArray<Object> values) {
            this.values = values;
        }

        public int intValue(int key) {
            Object value = values == null ? null : values.get(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }
    }
}
