// Stand-in for the ad SDK's bridged value bundle: reads the values handed across the bridge by their keys.
package app.download.core;

import android.util.SparseArray;

public class ValueBundle {
    private final Values values;

    public ValueBundle(SparseArray<Object> array) {
        this.values = new Values(array);
    }

    public Values values() {
        return values;
    }

    public static class Values {
        private final SparseArray<Object> array;

        public Values(SparseArray<Object> array) {
            this.array = array;
        }

        public int intValue(int key) {
            Object value = array == null ? null : array.get(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        public String stringValue(int key) {
            Object value = array == null ? null : array.get(key);
            return value instanceof String ? (String) value : null;
        }

        public <T> T objectValue(int key, Class<T> type) {
            Object value = array == null ? null : array.get(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }
}
