package app.download.core;

/**
 * Base of the string helpers (StringUtilsKt).
 */
public class StringUtilsBase {
}
