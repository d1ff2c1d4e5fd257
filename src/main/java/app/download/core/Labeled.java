/*
 * Single-method contract for supplying a label; reading the label may throw IOException.
 */
package app.download.core;

import java.io.IOException;

public interface Labeled {
    String getLabel() throws IOException;
}
