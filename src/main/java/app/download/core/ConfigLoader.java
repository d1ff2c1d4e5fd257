/*
 * Contract that supplies a default Tag and parses raw bytes into one.
 */
package app.download.core;

public interface ConfigLoader<T extends Tag> {

    Tag loadDefault();

    Tag parse(byte[] data);
}
