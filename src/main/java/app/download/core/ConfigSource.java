/*
 * Empty class with no state or behavior of its own.
 */
package app.download.core;

public class ConfigSource {
}
