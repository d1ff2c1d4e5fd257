// Stand-in for the Kotlin runtime's mutable property of no arguments: its value, delegate, getter and setter.
package app.download.core;

public interface MutableProperty extends ReflectCallable {
    Object get();

    Object getDelegate();

    Readable.Getter getGetter();

    Setter getSetter();

    Object invoke();

    interface Setter extends SettingsProvider {
    }
}
