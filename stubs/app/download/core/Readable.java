// Stand-in for the Kotlin runtime's readable property: its getter type.
package app.download.core;

public interface Readable {
    interface Getter extends PropertyDescriptor.PropertyMarker {
    }
}
