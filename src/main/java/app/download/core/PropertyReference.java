/*
 * Abstract property reference whose getter, setter and delegate calls all forward to the
 * MutableProperty returned by getReflected. invoke returns get(). Once a reflection factory is
 * present, computeReflected returns this object itself.
 */
package app.download.core;

import kotlin.SinceKotlin;

public abstract class PropertyReference extends MutablePropertyBase implements MutableProperty {
    @Override
    public ReflectCallable computeReflected() {
        // With no factory set, throw null raises a NullPointerException.
        if (ReflectionSupport.factory == null) {
            throw null;
        }
        return this;
    }

    public PropertyReference() {
    }

    @SinceKotlin(version = "1.1")
    public PropertyReference(Object receiver) {
        super(receiver);
    }

    @SinceKotlin(version = "1.4")
    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    @SinceKotlin(version = "1.1")
    public Object getDelegate() {
        // The cast expects the reflected object to implement MutableProperty; if it does not, a
        // ClassCastException is thrown. The getter and setter accessors below use the same cast.
        return ((MutableProperty) getReflected()).getDelegate();
    }

    public PropertyDescriptor.PropertyMarker getGetterMarker() {
        return getGetter();
    }

    @Override
    public Readable.Getter getGetter() {
        return ((MutableProperty) getReflected()).getGetter();
    }

    public SettingsProvider getSetterMarker() {
        return getSetter();
    }

    @Override
    public MutableProperty.Setter getSetter() {
        return ((MutableProperty) getReflected()).getSetter();
    }

    @Override
    public Object invoke() {
        return get();
    }
}
