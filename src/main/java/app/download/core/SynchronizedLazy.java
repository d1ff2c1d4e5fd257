/*
 * Computes a value once from a Function0 on the first getValue and returns the cached result
 * afterwards, with SharedInstance.INSTANCE marking "not yet computed". Once the value is set,
 * reads go through the volatile _value without locking; only the first callers synchronize.
 * Serialization writes an InitializedValue holding the computed value instead of this object.
 */
package app.download.core;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SynchronizedLazy<T> implements ValueProvider2<T>, Serializable {
    public volatile Object _value;
    public Function0<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer, Object obj, int i) {
        KotlinChecks.checkNotNullParameter(initializer, StringHelper.getString(""));
        int maskedFlags = i & 2;
        this.initializer = initializer;
        this._value = SharedInstance.INSTANCE;
        this.lock = this;
    }

    @Override
    @NotNull
    public String toString() {
        // Reports the value only when it is already computed, so toString never triggers the
        // initializer.
        return (this._value != SharedInstance.INSTANCE ? 1 : 0) != 0 ? String.valueOf(getValue()) : StringHelper.getString("");
    }

    private final Object writeReplace() {
        return new InitializedValue(getValue());
    }

    @Override
    public T getValue() {
        Object lock;
        Object value = this._value;
        if (value != SharedInstance.INSTANCE) {
            return (T) value;
        }
        // The second check inside the lock stops a thread that waited on the lock from running the
        // initializer again. Clearing initializer afterwards drops the reference to the function.
        synchronized (this.lock) {
            lock = this._value;
            if (lock == SharedInstance.INSTANCE) {
                Function0<? extends T> initializer = this.initializer;
                KotlinChecks.checkNotNull(initializer);
                lock = initializer.invoke();
                this._value = lock;
                this.initializer = null;
            }
        }
        return (T) lock;
    }
}
