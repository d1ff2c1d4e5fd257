/*
 * Abstract base that extends ReflectiveProperty and declares Kotlin's KMutableProperty. Its three
 * constructors pass their arguments unchanged to ReflectiveProperty: no receiver, a bound
 * receiver, or a receiver with owner class, name, signature and flags.
 */
package app.download.core;

import kotlin.SinceKotlin;
import kotlin.reflect.KMutableProperty;

public abstract class FunctionReferenceBase extends ReflectiveProperty implements KMutableProperty {
    public FunctionReferenceBase() {
        super();
    }

    @SinceKotlin(version = "1.1")
    public FunctionReferenceBase(Object receiver) {
        super(receiver);
    }

    @SinceKotlin(version = "1.4")
    public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
