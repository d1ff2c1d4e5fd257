/*
 * Describes one array type: a tag, an array's memory size, allocation by length, and bytes per
 * element.
 */
package app.download.core;

public interface ArrayAdapterInterface<T> {

    String getTag();

    int getMemorySize(T array);

    T newArray(int length);

    int getElementSizeInBytes();
}
