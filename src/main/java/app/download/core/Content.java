package app.download.core;

/** A piece of an animation layer that draws or shapes part of it. */
public interface Content {
}
