/*
 * Maps one of eight button indices to a preset call on a VolumeControlFrag target.
 */
package app.download.core;

import android.view.View;

import com.dl.voice.control.ui.frag.VolumeControlFrag;

public final class VolumeButtonListener implements View.OnClickListener {

    public final int index;
    /**
     * Held as Object and cast on each click, so it must be a VolumeControlFrag or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public VolumeButtonListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 pass 25, 50, 75 and 100 with -1.0 as the second argument. Indices 4 to 7
        // pass 100 with 25, 50, 75 and 100; for example, index 5 calls selectPreset(100, 50.0F).
        switch (index) {
            case 0:
                ((VolumeControlFrag) target).selectPreset(25, -1.0F);
                return;
            case 1:
                ((VolumeControlFrag) target).selectPreset(50, -1.0F);
                return;
            case 2:
                ((VolumeControlFrag) target).selectPreset(75, -1.0F);
                return;
            case 3:
                ((VolumeControlFrag) target).selectPreset(100, -1.0F);
                return;
            case 4:
                ((VolumeControlFrag) target).selectPreset(100, 25.0F);
                return;
            case 5:
                ((VolumeControlFrag) target).selectPreset(100, 50.0F);
                return;
            case 6:
                ((VolumeControlFrag) target).selectPreset(100, 75.0F);
                return;
            case 7:
                ((VolumeControlFrag) target).selectPreset(100, 100.0F);
                return;
            default:
                break;
        }
        // Any other index reaches throw null, which raises a NullPointerException.
        throw null;
    }
}
