/*
 * Holds a shared US-ASCII Charset so callers need not look it up by name.
 */
package app.download.core;

import java.nio.charset.Charset;

public final class CharsetUtil {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
}
