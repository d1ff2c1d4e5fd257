/*
 * Holds a value fixed at construction and returns it from getValue; toString uses String.valueOf,
 * so a null value prints as "null".
 */
package app.download.core;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class InitializedValue<T> implements ValueProvider2<T>, Serializable {
    public final T value;

    public InitializedValue(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    @NotNull
    public String toString() {
        return String.valueOf(this.getValue());
    }
}
