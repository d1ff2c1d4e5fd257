/*
 * Four states: idle, recording, paused and stopped.
 */
package app.download.core;

public enum PlayState {
    IDLE,
    RECORDING,
    PAUSED,
    STOPPED
}
