package app.download.core;

/** A native ad handed to an AdResultListener (AdResultWrapper). */
public interface AdResult {
}
