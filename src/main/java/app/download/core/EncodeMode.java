package app.download.core;

/** How a decoded resource may be written to the disk cache. */
public enum EncodeMode {
    CACHEABLE
}
