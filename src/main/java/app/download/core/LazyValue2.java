/*
 * Lazily computed value that tolerates concurrent first access. The sentinel
 * SharedInstance.INSTANCE in _value means the value is not yet computed. The first getValue runs
 * the initializer and publishes its result with a compare-and-set. Serialization swaps in an
 * InitializedValue holding the computed value, which forces initialization.
 */
package app.download.core;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LazyValue2<T> implements ValueProvider2<T>, Serializable {
    public static final AtomicReferenceFieldUpdater<LazyValue2, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LazyValue2.class, Object.class, StringHelper.getString(""));
    public volatile Function0<? extends T> initializer;
    public volatile Object _value;
    public final Object final_;

    @Override
    @NotNull
    public String toString() {
        // While uncomputed, prints fixed text instead of calling getValue, so toString never
        // triggers the initializer.
        return this._value != SharedInstance.INSTANCE ? String.valueOf(this.getValue()) : StringHelper.getString("");
    }

    public LazyValue2(@NotNull Function0<? extends T> initializer) {
        KotlinChecks.checkNotNullParameter(initializer, StringHelper.getString(""));
        this.initializer = initializer;
        this._value = SharedInstance.INSTANCE;
        this.final_ = SharedInstance.INSTANCE;
    }

    private final Object writeReplace() {
        return new InitializedValue(this.getValue());
    }

    @Override
    public T getValue() {
        Object value = this._value;
        if (value != SharedInstance.INSTANCE) {
            return (T) value;
        } else {
            Function0<? extends T> initializerFn = this.initializer;
            if (initializerFn != null) {
                // Under contention the initializer can run in more than one thread; each run's
                // side effects happen even if its result is discarded.
                Object newValue = initializerFn.invoke();
                // Only the first thread to publish its value wins; others fall back to the stored one.
                if (VALUE_UPDATER.compareAndSet(this, SharedInstance.INSTANCE, newValue)) {
                    // Clearing the initializer after publishing lets it, and anything it captured,
                    // be garbage-collected; later readers see _value set and skip this branch.
                    this.initializer = null;
                    return (T) newValue;
                }
            }
            // Reached when the compare-and-set loses or the initializer is already null; in both
            // cases another thread has already stored the value.
            return (T) this._value;
        }
    }
}
