/*
 * Empty ListenerRegistry.Listener; each CachedDataLoader registers one instance.
 */
package app.download.core;

public class LoaderCallback implements ListenerRegistry.Listener {}
