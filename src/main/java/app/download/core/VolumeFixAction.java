/*
 * Resets the loudness controller's volume to 0, applies that gain, then opens the system sound
 * settings in a new task.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class VolumeFixAction {

    public static final VolumeFixAction instance = new VolumeFixAction();

    public void perform() {
        LoudnessController controller = LoudnessController.getInstance();
        controller.volume = 0;
        LoudnessController.applyGain(controller, true);
        Context context = AppInitializer.Holder.INSTANCE.getContext();
        Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
        // NEW_TASK is needed because the context comes from AppInitializer and need not be an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // A launch failure is only logged.
            AppLog.logDebugMessage(e.getMessage());
        }
    }
}
