/*
 * Runnable that logs a debug message and then starts the player of the VolumeController it was
 * built with.
 */
package app.download.core;

public final class ThreadStarter implements Runnable {
    public final VolumeController owner;

    @Override
    public final void run() {
        AppLog.logDebugMessage(StringHelper.getString(""));
        this.owner.player.start();
    }

    public ThreadStarter(VolumeController volumeController) {
        this.owner = volumeController;
    }
}
