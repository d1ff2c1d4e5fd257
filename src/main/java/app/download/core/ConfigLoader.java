package app.download.core;

/**
 * Turns a config entry's bytes into its data, and gives the data to use before any were fetched.
 */
public interface ConfigLoader<T extends Tag> {

    Tag loadDefault();

    Tag parse(byte[] data);
}
