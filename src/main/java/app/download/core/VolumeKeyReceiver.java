/*
 * Broadcast receiver that, on each broadcast it is registered for, reads the current music volume
 * through the view and sets it back on the view, passing true and a string from StringHelper.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dl.leidian.loud.speaker.ui.view.VolumeChangeView;

public class VolumeKeyReceiver extends BroadcastReceiver {

    public final VolumeChangeView view;

    public VolumeKeyReceiver(VolumeChangeView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        view.setVolume(VolumeChangeView.getMusicVolume(view), true, StringHelper.getString(""));
    }
}
