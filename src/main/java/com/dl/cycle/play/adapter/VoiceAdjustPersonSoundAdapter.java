/*
 * List adapter with a single item type, showing person-sound presets and highlighting one selected
 * row. convert binds the name and image, shows the selection frame only on the row at
 * selectedPosition, and stores each holder by adapter position in viewHolders. A click goes
 * through AdjustSoundClickListener to selectItem. selectItem logs an analytics event, clears the
 * frame on the holder stored for the old position, marks the clicked row, and hands the position
 * and item to listener.
 */
package com.dl.cycle.play.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.cycle.play.bean.VoiceAdjustPersonSoundListBean;
import com.dl.leidian.loud.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import java.util.HashMap;
import java.util.List;

import app.download.core.AdConfigManager2;
import app.download.core.AdjustSoundClickListener;
import app.download.core.AnalyticsLogger;
import app.download.core.AppLog;
import app.download.core.StringHelper;
import app.download.core.VoiceAdjustBase;

public class VoiceAdjustPersonSoundAdapter extends
        BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows the selection frame before any click.
     */
    public int selectedPosition = 0;

    public VoiceAdjustPersonSoundAdapter(List<BaseItemBean> data) {
        super(data);
        AdConfigManager2.isVip();
        // Only item type 1 is registered; convert binds nothing for other types.
        addItemType(1, R.layout.voice_item_layout_voice_person_adjust);
    }

    @Override
    public void convert(final BaseViewHolder helper, final BaseItemBean item) {
        // The cast requires every item in the data list to be this bean type.
        final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean voiceItem = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean)item;
        // Keyed by the position the holder was last bound to; a recycled holder is stored again
        // under its new position while its old key still points to it.
        viewHolders.put(helper.getAdapterPosition(), helper);
        switch (voiceItem.getItemType()) {
            case 1:
                helper.setText(R.id.voice_item_adjust_person_sound_name_tv, voiceItem.getName());
                ImageView descImage = helper.getView(R.id.voice_item_adjust_person_sound_desc_iv);
                descImage.setImageResource(voiceItem.getImageResId());
                descImage.setAlpha(1.0f);
                // The frame is hidden first because holders are reused, and then shown again only
                // for the selected row.
                helper.getView(R.id.voice_item_adjust_person_sound_select_fl).setVisibility(View.GONE);

                if (selectedPosition == helper.getAdapterPosition()) {
                    helper.getView(R.id.voice_item_adjust_person_sound_select_fl).setVisibility(View.VISIBLE);
                    descImage.setAlpha(1.0f);
                }
                helper.getView(R.id.voice_item_adjust_person_sound_root).setOnClickListener(new AdjustSoundClickListener(this, helper, voiceItem));
                break;
        }
    }

    public SparseArray<BaseViewHolder> viewHolders = new SparseArray<>();

    public static void selectItem(VoiceAdjustPersonSoundAdapter adapter,
                                  BaseViewHolder helper, BaseItemBean item) {

        final VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean voiceItem = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) item;

        // When isValid is false, nothing changes: no event is logged and the selection stays where
        // it was.
        if (adapter.listener.isValid()) {

            HashMap<String, String> params = new HashMap<>();
            params.put(StringHelper.getString(""), "" + voiceItem.getId());
            params.put(StringHelper.getString(""), voiceItem.getName());
            params.put(StringHelper.getString(""), "" + voiceItem.getSoundEffectsIsVip());
            AnalyticsLogger.logEventWithParams(StringHelper.getString(""), StringHelper.getString(""), params);

            int adapterPosition = helper.getAdapterPosition();

            // Clear the highlight of the previously selected item
            BaseViewHolder lastHolder = adapter.viewHolders.get(adapter.selectedPosition);
            AppLog.logLongDebug(StringHelper.getString("") + lastHolder);
            if (lastHolder != null) {
                lastHolder.getView(R.id.voice_item_adjust_person_sound_select_fl).setVisibility(View.GONE);
                lastHolder.getView(R.id.voice_item_adjust_person_sound_desc_iv).setAlpha(1.0f);
            }

            // Updated before the listener is called, so later convert calls highlight the new row.
            adapter.selectedPosition = adapterPosition;
            helper.getView(R.id.voice_item_adjust_person_sound_select_fl).setVisibility(View.VISIBLE);
            helper.getView(R.id.voice_item_adjust_person_sound_desc_iv).setAlpha(1.0f);

            if (adapter.listener != null) {
                adapter.listener.setSoundInfo(helper.getAdapterPosition(), voiceItem);
            }
        }
    }

    /**
     * Read by selectItem on every click, so it must be set before the list can be tapped.
     */
    public VoiceAdjustBase listener;
}
