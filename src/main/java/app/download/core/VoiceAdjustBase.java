/*
 * Abstract base that subclasses fill in with a validity check and a setter taking an int and an
 * AdjustPersonSoundInfoBean.
 */
package app.download.core;

import com.dl.cycle.play.bean.VoiceAdjustPersonSoundListBean;

public abstract class VoiceAdjustBase {

    public abstract boolean isValid();

    public abstract void setSoundInfo(int i, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean adjust);
}
