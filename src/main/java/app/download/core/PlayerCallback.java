/*
 * Marker interface that adds nothing to AudioPlayer.PlaybackCallback.
 */
package app.download.core;

public interface PlayerCallback extends AudioPlayer.PlaybackCallback {
}
