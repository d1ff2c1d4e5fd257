/*
 * Builds int-keyed value sets held in an Android SparseArray, optionally backed by a parent
 * PluginValueSet. The builder's put methods box each value into the array, and build() hands that
 * same array, not a copy, to ValueSetImpl, so later puts on the builder show up in sets already
 * built. ValueSetImpl reads look in their own array first and go to the parent only when the key
 * holds no value there. The primitive and string reads resolve a stored Supplier at read time, and
 * a value of the wrong type yields the caller's default. EMPTY is a shared set with no values and
 * no parent.
 */
package app.download.core;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.w.hc.d_2;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public class ValueSetBuilder {
    public static final PluginValueSet EMPTY;
    /**
     * Shared DefaultValueFactory instance, created once at class load.
     */
    public static final Function<SparseArray<Object>, Object> DEFAULT_FACTORY;
    public PluginValueSet parent;
    public final SparseArray<Object> values;

    static {
        SparseArray sparseArray = new SparseArray(0);
        EMPTY = new ValueSetImpl(sparseArray, null);
        DEFAULT_FACTORY = new DefaultValueFactory<>();
    }

    /**
     * A null array is replaced by a new empty one here; the two-argument constructor stores its
     * array as given, so it needs a non-null one.
     */
    public ValueSetBuilder(SparseArray<Object> sparseArray) {
        if (sparseArray == null) {
            sparseArray = new SparseArray();
        }
        this.values = sparseArray;
    }

    public ValueSetBuilder(SparseArray<Object> sparseArray, PluginValueSet pluginValueSet) {
        this.values = sparseArray;
        this.parent = pluginValueSet;
    }

    /**
     * Each put boxes the value under the key, replaces any value already there and returns this
     * for chaining. The type chosen must match the later read: putDouble(1, 2.0) read with
     * floatValue(1) gives 0.0.
     */
    public ValueSetBuilder putDouble(int key, double value) {
        this.values.put(key, Double.valueOf(value));
        return this;
    }

    public static final ValueSetBuilder createWithParent(PluginValueSet pluginValueSet) {
        // The new set starts empty, and reads fall back to the given parent for every key it
        // lacks.
        return new ValueSetBuilder(new SparseArray(), pluginValueSet);
    }

    public PluginValueSet build() {
        return new ValueSetImpl(this.values, this.parent);
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray());
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        this.values.put(key, Boolean.valueOf(value));
        return this;
    }

    public ValueSetBuilder putFloat(int key, float value) {
        this.values.put(key, Float.valueOf(value));
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        this.values.put(key, Integer.valueOf(value));
        return this;
    }

    public static final class ValueSetImpl implements PluginValueSet {
        /**
         * -1 means not yet counted; keys() fills it in, and size() and isEmpty() read it.
         */
        public int cachedSize;
        public PluginValueSet parent;
        public final SparseArray<Object> values;

        public ValueSetImpl(SparseArray<Object> sparseArray, PluginValueSet pluginValueSet) {
            this.cachedSize = -1;
            this.values = sparseArray;
            this.parent = pluginValueSet;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public Set<Integer> keys() {
            int size = this.values.size();
            HashSet hashSet = new HashSet();
            for (int i = 0; i < size; i++) {
                hashSet.add(Integer.valueOf(this.values.keyAt(i)));
            }
            PluginValueSet pluginValueSet = this.parent;
            if (pluginValueSet != null) {
                hashSet.addAll(pluginValueSet.keys());
            }
            this.cachedSize = hashSet.size();
            return hashSet;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public void remove(int key) {
            this.values.remove(key);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public int size() {
            // The count is computed once through keys() and then reused until keys() is called
            // again.
            if (this.cachedSize < 0) {
                keys();
            }
            return this.cachedSize;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public double doubleValue(int key) {
            // A missing own value goes to the parent only when one exists; with no parent, the
            // null falls through to 0.0. A present value of another type does not fall back to the
            // parent, so a Float stored here also gives 0.0.
            Object object = this.values.get(key);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.doubleValue(key);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            if (object instanceof Double) {
                return ((Double) object).doubleValue();
            }
            return 0.0d;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public float floatValue(int key) {
            return floatValue(key, 0.0f);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public float floatValue(int key, float defaultValue) {
            // Same lookup as doubleValue, except that a miss or a non-Float value returns the
            // caller's default instead of a fixed zero.
            Object object = this.values.get(key);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.floatValue(key, defaultValue);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            return object instanceof Float ? ((Float) object).floatValue() : defaultValue;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public long longValue(int key) {
            return longValue(key, 0L);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public int intValue(int key, int defaultValue) {
            // An Integer is required, so a Long 5 stored here gives the default, not 5.
            Object object = this.values.get(key);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.intValue(key, defaultValue);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            return object instanceof Integer ? ((Integer) object).intValue() : defaultValue;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public SparseArray<Object> sparseArray() {
            // Returns a new merged array when the plugin version code is at least 6803 or when
            // neither side is a d_2; otherwise it returns d_2 built around this set. Parent
            // entries are copied first and own entries after, so own values win: parent {1:a, 2:b}
            // with own {2:c} gives {1:a, 2:c}. Values, Suppliers included, are copied as stored.
            if (PluginVersion.getInstance().versionCode >= 6803 || !isWrapped()) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    SparseArray<Object> parentValues = pluginValueSet.sparseArray();
                    if (parentValues != null && parentValues.size() > 0) {
                        for (int i = 0; i < parentValues.size(); i++) {
                            sparseArray.put(parentValues.keyAt(i), parentValues.valueAt(i));
                        }
                    }
                }
                SparseArray<Object> ownValues = this.values;
                if (ownValues != null && ownValues.size() > 0) {
                    int index = 0;
                    while (true) {
                        SparseArray<Object> values = this.values;
                        if (index >= values.size()) {
                            break;
                        }
                        sparseArray.put(values.keyAt(index), values.valueAt(index));
                        index++;
                    }
                }
                return sparseArray;
            }
            return new d_2(this);
        }

        public final boolean isWrapped() {
            // Calling parent.sparseArray() here may itself build a merged copy of the parent's
            // values.
            boolean valuesWrapped = this.values instanceof d_2;
            PluginValueSet pluginValueSet = this.parent;
            return valuesWrapped || (pluginValueSet != null && (pluginValueSet.sparseArray() instanceof d_2));
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public boolean isEmpty() {
            // Empty means that neither this set nor its parent holds any key, counted once through
            // keys().
            if (this.cachedSize < 0) {
                keys();
            }
            return this.cachedSize <= 0;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public <T> T objectValue(int key, Class<T> cls) {
            // A missing own value gives the parent's answer, or null when there is no parent; a
            // value that is not of cls after resolving also gives null. A Function that is also a
            // Supplier is kept as it is and returned only if it is an instance of cls.
            Object object = this.values.get(key);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return (T) pluginValueSet.objectValue(key, cls);
                }
                return null;
            }
            // Suppliers are resolved, except Functions (and ValueSets for versions 6803 to 6999)
            boolean limitedRange = PluginVersion.getInstance().versionCode >= 6803
                    && PluginVersion.getInstance().versionCode < 7000;
            boolean resolveSupplier = limitedRange
                    ? object instanceof Supplier && !(object instanceof Function) && !(object instanceof ValueSet)
                    : object instanceof Supplier && !(object instanceof Function);
            if (resolveSupplier) {
                object = ((Supplier) object).get();
            }
            return cls.isInstance(object) ? cls.cast(object) : null;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public long longValue(int key, long defaultValue) {
            // A Long is required, so putInt(1, 5) read with longValue(1) returns the default, not
            // 5L.
            Object object = this.values.get(key);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.longValue(key, defaultValue);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            return object instanceof Long ? ((Long) object).longValue() : defaultValue;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public String stringValue(int key, String defaultValue) {
            // Only a String instance is returned; other objects, even those with a useful
            // toString(), give the default.
            Object object = this.values.get(key);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.stringValue(key, defaultValue);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            return object instanceof String ? object.toString() : defaultValue;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public <T> T[] arrayValue(int key, Class<T> cls) {
            // Suppliers are not resolved here. An array is returned only when its component type
            // is assignable to cls: a stored String[] read with CharSequence.class is returned,
            // and read with Integer.class it gives null.
            Object object = this.values.get(key);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return (T[]) pluginValueSet.arrayValue(key, cls);
                }
            }
            if (object == null) {
                return null;
            }
            Class<?> valueClass = object.getClass();
            if (valueClass.isArray() && cls.isAssignableFrom(valueClass.getComponentType())) {
                return (T[]) ((Object[]) object);
            }
            return null;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public boolean booleanValue(int key, boolean defaultValue) {
            // Only a Boolean is accepted; an Integer 1 stored here gives the default.
            Object object = this.values.get(key);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.booleanValue(key, defaultValue);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            return object instanceof Boolean ? ((Boolean) object).booleanValue() : defaultValue;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public boolean containsKey(int key) {
            // Presence is judged by index, so a key put with a null value counts as contained,
            // while the typed reads treat that null as missing and ask the parent.
            int indexOfKey = this.values.indexOfKey(key);
            if (indexOfKey < 0) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.containsKey(key);
                }
            }
            return indexOfKey >= 0;
        }
    }

    public static final class DefaultValueFactory<T, R> implements Function<T, R> {
        public DefaultValueFactory() {
        }

        @Override // java.util.function.Function
        public R apply(T input) {
            // Any input other than a SparseArray gives null.
            if (!(input instanceof SparseArray)) {
                return null;
            }
            // key -99999985 holds the requested value type
            Class<T> cls = (Class) ((SparseArray) input).get(-99999985);
            // Boxed and primitive classes are handled alike: Boolean gives FALSE, and each numeric
            // type gives a zero in its own box, so Long.TYPE gives 0L.
            if (cls == Boolean.class || cls == Boolean.TYPE) {
                return (R) Boolean.FALSE;
            }
            if (cls == Integer.TYPE || cls == Integer.class) {
                return (R) Integer.valueOf(0);
            }
            if (cls == Long.TYPE || cls == Long.class) {
                return (R) Long.valueOf(0L);
            }
            if (cls == Double.TYPE || cls == Double.class) {
                return (R) Double.valueOf(0.0d);
            }
            // Any other class, or no class under the key, gives null.
            if (cls != Float.TYPE && cls != Float.class) {
                return null;
            }
            return (R) Float.valueOf(0.0f);
        }
    }
}
