/*
 * Base for Kotlin property references built on CallableReference: identity comes from owner, name,
 * signature and bound receiver, and reflective queries go to the reflected KProperty.
 */
package app.download.core;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class ReflectiveProperty extends CallableReference implements KProperty {

    @SinceKotlin(version = "1.4")
    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        // Only the lowest bit of flags reaches the superclass as its boolean argument; flags 3
        // gives true, flags 2 gives false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    public ReflectiveProperty() {
    }

    @SinceKotlin(version = "1.1")
    public ReflectiveProperty(Object receiver) {
        super(receiver);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReflectiveProperty) {
            ReflectiveProperty other = (ReflectiveProperty) obj;
            // Two references are equal only when owner, name, signature and bound receiver all
            // match; any other KProperty is compared against the computed reflected form instead.
            return !getOwner().equals(other.getOwner()) || !getName().equals(other.getName()) || !getSignature().equals(other.getSignature()) || !KotlinChecks.areEqual(getBoundReceiver(), other.getBoundReceiver()) ? false : true;
        } else if (obj instanceof KProperty) {
            return obj.equals(compute());
        } else {
            return false;
        }
    }

    @Override
    @SinceKotlin(version = "1.1")
    public KProperty getReflected() {
        return (KProperty) super.getReflected();
    }

    @Override
    public int hashCode() {
        // The hash leaves out the bound receiver, which stays consistent with equals because equal
        // references always share owner, name and signature.
        return (((getOwner().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    @SinceKotlin(version = "1.1")
    public boolean isConst() {
        // isConst and isLateinit both resolve the full reflection object through getReflected
        // before answering.
        return getReflected().isConst();
    }

    @Override
    @SinceKotlin(version = "1.1")
    public boolean isLateinit() {
        return getReflected().isLateinit();
    }

    @Override
    public String toString() {
        // If compute() yields a different callable its text is used; otherwise the name is placed
        // between two StringHelper strings.
        KCallable compute = compute();
        if (compute != this) {
            return compute.toString();
        }
        return StringHelper.getString("") + getName() + StringHelper.getString("");
    }
}
