/*
 * Holds one typed option key, named after this class's full name, with a null default.
 */
package app.download.core;

public abstract class ScaleType {
    public static final Option<ScaleType> OPTION = new Option<>(ScaleType.class.getName(), null);
}
