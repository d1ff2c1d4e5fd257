package app.download.core;

import kotlin.SinceKotlin;

public abstract class ReflectiveProperty extends PropertyBase implements PropertyInfo {

    @SinceKotlin(version = "1.4")
    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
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
            return !getOwner().equals(other.getOwner()) || !getName().equals(other.getName()) || !getSignature().equals(other.getSignature()) || !KotlinChecks.areEqual(getBoundReceiver(), other.getBoundReceiver()) ? false : true;
        } else if (obj instanceof PropertyInfo) {
            return obj.equals(compute());
        } else {
            return false;
        }
    }

    @Override
    @SinceKotlin(version = "1.1")
    public PropertyInfo getReflected() {
        return (PropertyInfo) super.getReflected();
    }

    @Override
    public int hashCode() {
        return (((getOwner().hashCode() * 31) + getName().hashCode()) * 31) + getSignature().hashCode();
    }

    @Override
    @SinceKotlin(version = "1.1")
    public boolean isConst() {
        return getReflected().isConst();
    }

    @Override
    @SinceKotlin(version = "1.1")
    public boolean isLateinit() {
        return getReflected().isLateinit();
    }

    @Override
    public String toString() {
        CallableInfo compute = compute();
        if (compute != this) {
            return compute.toString();
        }
        return StringHelper.getString("") + getName() + StringHelper.getString("");
    }
}
