/*
 * Click listener that captures an adapter, its view holder and one person-sound item when it is
 * built, and on each click passes all three to VoiceAdjustPersonSoundAdapter.selectItem, so the
 * item that was bound is the one selected.
 */
package app.download.core;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.cycle.play.adapter.VoiceAdjustPersonSoundAdapter;
import com.dl.cycle.play.bean.VoiceAdjustPersonSoundListBean;

public class AdjustSoundClickListener implements View.OnClickListener {
    public final VoiceAdjustPersonSoundAdapter adapter;
    public final BaseViewHolder holder;
    public final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean;

    public AdjustSoundClickListener(VoiceAdjustPersonSoundAdapter adapter, BaseViewHolder holder, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        VoiceAdjustPersonSoundAdapter.selectItem(adapter, holder, bean);
    }
}
