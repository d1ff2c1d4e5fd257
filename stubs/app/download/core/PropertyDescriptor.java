// Stand-in for the Kotlin runtime's property description: the marker type of a property's accessors.
package app.download.core;

public interface PropertyDescriptor {
    interface PropertyMarker {
    }
}
