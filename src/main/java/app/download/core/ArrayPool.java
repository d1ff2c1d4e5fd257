/*
 * Contract for reusing arrays by class: put returns an array, get and getBestFit fetch by size,
 * trimMemory and clearMemory release them.
 */
package app.download.core;

public interface ArrayPool {
    <T> void put(T array);

    <T> T get(int size, Class<T> arrayClass);

    <T> T getBestFit(int size, Class<T> arrayClass);

    void trimMemory(int level);

    void clearMemory();
}
