/*
 * Bridges sound choices on the play screen to the fragment's presenter. isValid holds only while
 * the presenter exists and is attached, and setSoundInfo saves and plays the chosen sound type
 * through the presenter's recorder.
 */
package app.download.core;

import com.dl.cycle.play.bean.VoiceAdjustPersonSoundListBean;
import com.dl.cycle.play.ui.frag.CyclePlayFrag;

public final class VoiceItemListener extends VoiceAdjustBase {

    public final CyclePlayFrag frag;

    public VoiceItemListener(CyclePlayFrag frag) {
        this.frag = frag;
    }

    @Override
    public boolean isValid() {
        VoiceRecordPresenter presenter = CyclePlayFrag.presenterOf(frag);
        return presenter != null && presenter.isAttached();
    }

    @Override
    public void setSoundInfo(int position, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean info) {
        VoiceRecordPresenter presenter = CyclePlayFrag.presenterOf(frag);
        // A missing presenter or recorder makes the choice a no-op.
        if (presenter == null || presenter.recorder == null) {
            return;
        }
        presenter.recorder.saveAndPlay(info.getType(), true);
    }
}
