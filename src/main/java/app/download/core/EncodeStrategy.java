package app.download.core;

/** What a resource encoder writes to the disk cache. */
public enum EncodeStrategy {
    /** The data the resource was decoded from. */
    SOURCE,
    /** The resource after its transformation. */
    TRANSFORMED,
    /** Nothing. */
    NONE
}
