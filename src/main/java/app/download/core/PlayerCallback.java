package app.download.core;

/**
 * 播放结束时 AudioPlayer 通知的回调
 */
public interface PlayerCallback extends AudioPlayer.PlaybackCallback {
}
