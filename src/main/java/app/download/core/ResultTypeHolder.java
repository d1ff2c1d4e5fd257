package app.download.core;

/** The transition that a target receives with a loaded resource. */
public interface ResultTypeHolder<R> {
}
