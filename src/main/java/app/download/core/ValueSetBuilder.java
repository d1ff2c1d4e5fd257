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
    public static final Function<SparseArray<Object>, Object> DEFAULT_FACTORY;
    public PluginValueSet parent;
    public final SparseArray<Object> values;

    static {
        SparseArray sparseArray = new SparseArray(0);
        EMPTY = new ValueSetImpl(sparseArray, null);
        DEFAULT_FACTORY = new DefaultValueFactory<>();
    }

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

    public ValueSetBuilder putDouble(int i10, double d10) {
        this.values.put(i10, Double.valueOf(d10));
        return this;
    }

    public static final ValueSetBuilder createWithParent(PluginValueSet pluginValueSet) {
        return new ValueSetBuilder(new SparseArray(), pluginValueSet);
    }

    public PluginValueSet build() {
        return new ValueSetImpl(this.values, this.parent);
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray());
    }

    public ValueSetBuilder putBoolean(int i10, boolean z10) {
        this.values.put(i10, Boolean.valueOf(z10));
        return this;
    }

    public ValueSetBuilder putFloat(int i10, float f10) {
        this.values.put(i10, Float.valueOf(f10));
        return this;
    }

    public ValueSetBuilder putInt(int i10, int i11) {
        this.values.put(i10, Integer.valueOf(i11));
        return this;
    }

    public static final class ValueSetImpl implements PluginValueSet {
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
            for (int i10 = 0; i10 < size; i10++) {
                hashSet.add(Integer.valueOf(this.values.keyAt(i10)));
            }
            PluginValueSet pluginValueSet = this.parent;
            if (pluginValueSet != null) {
                hashSet.addAll(pluginValueSet.keys());
            }
            this.cachedSize = hashSet.size();
            return hashSet;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public void remove(int i10) {
            this.values.remove(i10);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public int size() {
            if (this.cachedSize < 0) {
                keys();
            }
            return this.cachedSize;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public double doubleValue(int i10) {
            Object object = this.values.get(i10);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.doubleValue(i10);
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
        public float floatValue(int i10) {
            return floatValue(i10, 0.0f);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public float floatValue(int i10, float f10) {
            Object object = this.values.get(i10);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.floatValue(i10, f10);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            return object instanceof Float ? ((Float) object).floatValue() : f10;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public int intValue(int i10) {
            return intValue(i10, 0);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public long longValue(int i10) {
            return longValue(i10, 0L);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public String stringValue(int i10) {
            return stringValue(i10, null);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public int intValue(int i10, int i11) {
            Object object = this.values.get(i10);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.intValue(i10, i11);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            return object instanceof Integer ? ((Integer) object).intValue() : i11;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public SparseArray<Object> sparseArray() {
            if (PluginVersion.getInstance().versionCode >= 6803 || !isWrapped()) {
                SparseArray<Object> sparseArray = new SparseArray<>();
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    SparseArray<Object> sparseArray2 = pluginValueSet.sparseArray();
                    if (sparseArray2 != null && sparseArray2.size() > 0) {
                        for (int i10 = 0; i10 < sparseArray2.size(); i10++) {
                            sparseArray.put(sparseArray2.keyAt(i10), sparseArray2.valueAt(i10));
                        }
                    }
                }
                SparseArray<Object> sparseArray3 = this.values;
                if (sparseArray3 != null && sparseArray3.size() > 0) {
                    int i11 = 0;
                    while (true) {
                        SparseArray<Object> sparseArray4 = this.values;
                        if (i11 >= sparseArray4.size()) {
                            break;
                        }
                        sparseArray.put(sparseArray4.keyAt(i11), sparseArray4.valueAt(i11));
                        i11++;
                    }
                }
                return sparseArray;
            }
            return new d_2(this);
        }

        public final boolean isWrapped() {
            boolean z10 = this.values instanceof d_2;
            PluginValueSet pluginValueSet = this.parent;
            return z10 || (pluginValueSet != null && (pluginValueSet.sparseArray() instanceof d_2));
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public boolean isEmpty() {
            if (this.cachedSize < 0) {
                keys();
            }
            return this.cachedSize <= 0;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public <T> T objectValue(int i10, Class<T> cls) {
            Object object = this.values.get(i10);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return (T) pluginValueSet.objectValue(i10, cls);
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
        public long longValue(int i10, long j10) {
            Object object = this.values.get(i10);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.longValue(i10, j10);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            return object instanceof Long ? ((Long) object).longValue() : j10;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public String stringValue(int i10, String str) {
            Object object = this.values.get(i10);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.stringValue(i10, str);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            return object instanceof String ? object.toString() : str;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public <T> T[] arrayValue(int i10, Class<T> cls) {
            Object object = this.values.get(i10);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return (T[]) pluginValueSet.arrayValue(i10, cls);
                }
            }
            if (object == null) {
                return null;
            }
            Class<?> cls2 = object.getClass();
            if (cls2.isArray() && cls.isAssignableFrom(cls2.getComponentType())) {
                return (T[]) ((Object[]) object);
            }
            return null;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public boolean booleanValue(int i10) {
            return booleanValue(i10, false);
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public boolean booleanValue(int i10, boolean z10) {
            Object object = this.values.get(i10);
            if (object == null) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.booleanValue(i10, z10);
                }
            }
            if (object instanceof Supplier) {
                object = ((Supplier) object).get();
            }
            return object instanceof Boolean ? ((Boolean) object).booleanValue() : z10;
        }

        @Override // com.bykv.vk.openvk.api.proto.PluginValueSet
        public boolean containsKey(int i10) {
            int indexOfKey = this.values.indexOfKey(i10);
            if (indexOfKey < 0) {
                PluginValueSet pluginValueSet = this.parent;
                if (pluginValueSet != null) {
                    return pluginValueSet.containsKey(i10);
                }
            }
            return indexOfKey >= 0;
        }
    }

    public static final class DefaultValueFactory<T, R> implements Function<T, R> {
        public DefaultValueFactory() {
        }

        @Override // java.util.function.Function
        public R apply(T t10) {
            if (!(t10 instanceof SparseArray)) {
                return null;
            }
            // key -99999985 holds the requested value type
            Class<T> cls = (Class) ((SparseArray) t10).get(-99999985);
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
            if (cls != Float.TYPE && cls != Float.class) {
                return null;
            }
            return (R) Float.valueOf(0.0f);
        }
    }
}
