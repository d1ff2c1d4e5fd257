package app.download.core;

import android.view.View;

import com.dl.voice.control.ui.frag.VolumeControlFrag;

public final class VolumeButtonListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public VolumeButtonListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                VolumeControlFrag.setVolumeWithCheck(((VolumeControlFrag)target), 25, -1.0F);
                return;
            case 1:
                VolumeControlFrag.setVolumeWithCheck(((VolumeControlFrag)target), 50, -1.0F);
                return;
            case 2:
                VolumeControlFrag.setVolumeWithCheck(((VolumeControlFrag)target), 75, -1.0F);
                return;
            case 3:
                VolumeControlFrag.setVolumeWithCheck(((VolumeControlFrag)target), 100, -1.0F);
                return;
            case 4:
                VolumeControlFrag.setVolumeWithCheck(((VolumeControlFrag)target), 100, 25.0F);
                return;
            case 5:
                VolumeControlFrag.setVolumeWithCheck(((VolumeControlFrag)target), 100, 50.0F);
                return;
            case 6:
                VolumeControlFrag.setVolumeWithCheck(((VolumeControlFrag)target), 100, 75.0F);
                return;
            case 7:
                VolumeControlFrag.setVolumeWithCheck(((VolumeControlFrag)target), 100, 100.0F);
                return;
            default:
                break;
        }
        throw null;
    }
}
