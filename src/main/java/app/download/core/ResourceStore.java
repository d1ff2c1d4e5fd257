package app.download.core;

/** The query a RequestContext looks thumbnails up with. */
public interface ResourceStore {
}
