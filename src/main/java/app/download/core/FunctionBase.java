/*
 * Abstract serializable base that stores a fixed arity. It renders its runtime class's first
 * generic interface as text, with the AppConstants.TAG prefix removed.
 */
package app.download.core;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public abstract class FunctionBase implements Serializable {
    public final int arity;

    public int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public String toString() {
        // Throws NullPointerException when ReflectionSupport.instance is unset. It also needs the
        // runtime subclass to declare at least one interface.
        if (ReflectionSupport.instance == null) {
            throw new NullPointerException();
        }
        String stringRepresentation = getClass().getGenericInterfaces()[0].toString();
        if (stringRepresentation.startsWith(AppConstants.TAG)) {
            stringRepresentation = stringRepresentation.substring(AppConstants.TAG.length());
        }
        KotlinChecks.checkNotNullField(stringRepresentation, StringHelper.getString(""));
        return stringRepresentation;
    }

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
