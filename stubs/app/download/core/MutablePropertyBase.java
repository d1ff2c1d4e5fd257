// Stand-in for the Kotlin runtime's mutable property reference base: the receiver, owner, name and signature of a
// property reference, and the reflected property, computed once when first asked for.
package app.download.core;

public abstract class MutablePropertyBase {
    public static final Object NO_RECEIVER = new Object();

    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    private ReflectCallable reflected;

    public MutablePropertyBase() {
        this(NO_RECEIVER);
    }

    public MutablePropertyBase(Object receiver) {
        this(receiver, null, null, null, 0);
    }

    public MutablePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = (flags & 1) == 1;
    }

    public abstract ReflectCallable computeReflected();

    /**
     * The lock is taken on every call here, while Kotlin's CallableReference computes the
     * reflected value without one.
     */
    public synchronized ReflectCallable getReflected() {
        if (reflected == null) {
            reflected = computeReflected();
        }
        return reflected;
    }
}
