/*
 * Immutable holder for a single file extension string.
 */
package app.download.core;

public final class FileType {
    public final String extension;

    public FileType(String extension) {
        this.extension = extension;
    }
}
