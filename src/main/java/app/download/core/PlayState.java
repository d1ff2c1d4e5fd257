package app.download.core;

// State of the loop play page's recorder and player
public enum PlayState {
    IDLE,
    RECORDING,
    PAUSED,
    STOPPED
}
