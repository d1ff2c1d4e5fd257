/*
 * Static volatile slot for one shared instance, plus a listener and provider that stay null until
 * assigned.
 */
package app.download.core;

public class SingletonHolder {
    public static volatile SingletonHolder AdStatusListenerHelper = null;
    public StatusListener listener = null;
    public DownloaderProvider provider = null;

}
