// Stand-in for the ad SDK's status listener that SingletonHolder keeps: no member of it is called.
package app.download.core;

public interface StatusListener {
}
