/*
 * Runnable that sets a VolumeControlFrag's rotate view to the given volume and applies it as a
 * volume percent. It then repeats both steps 200 ms later through the view's postDelayed.
 */
package app.download.core;

import com.dl.leidian.loud.R;
import com.dl.voice.control.ui.frag.VolumeControlFrag;
import com.dl.voice.control.ui.view.RotateView;

public final class RotateRunnable implements Runnable {
   public final VolumeControlFrag frag;
   public final float volume;

   public RotateRunnable(VolumeControlFrag frag, float volume) {
      this.frag = frag;
      this.volume = volume;
   }

   @Override
   public final void run() {
      AppLog.logDebugMessage(StringHelper.getString(""));
      ((RotateView) this.frag.requireView().findViewById(R.id.ld_frag_volume_control_rotate)).setProgress((int) this.volume);
      this.frag.applyVolumePercent(this.volume);
      // Apply the same value again after 200 ms
      ((RotateView) this.frag.requireView().findViewById(R.id.ld_frag_volume_control_rotate)).postDelayed(new Runnable() {
         @Override
         public final void run() {
            ((RotateView) RotateRunnable.this.frag.requireView().findViewById(R.id.ld_frag_volume_control_rotate)).setProgress((int) RotateRunnable.this.volume);
            RotateRunnable outer = RotateRunnable.this;
            outer.frag.applyVolumePercent(outer.volume);
         }
      }, 200L);
   }
}
