package app.download.core;

/** The kind of a cached file, named by its file extension. */
public final class FileType {
    public final String extension;

    public FileType(String extension) {
        this.extension = extension;
    }
}
