package app.download.core;

/** Hands out arrays of at least a size and takes back the ones no longer used. */
public interface ArrayPool {
    <T> void put(T array);

    <T> T get(int size, Class<T> arrayClass);

    <T> T getBestFit(int size, Class<T> arrayClass);

    void trimMemory(int level);

    void clearMemory();
}
