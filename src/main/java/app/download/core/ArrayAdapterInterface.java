package app.download.core;

/** Creates and measures the arrays of one type that an array pool holds. */
public interface ArrayAdapterInterface<T> {

    String getTag();

    int getMemorySize(T array);

    T newArray(int length);

    int getElementSizeInBytes();
}
