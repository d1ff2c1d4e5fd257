/*
 * Builds two voice beans and binds them through VoiceAdjustPersonSoundAdapter in a RecyclerView
 * measured and laid out by hand. It then clicks the second row's root and checks the selected
 * position, both rows' selection marks and what the VoiceAdjustBase listener received.
 */
package com.dl.cycle.play.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.cycle.play.bean.VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean;
import com.dl.leidian.loud.R;
import com.sdk.globals.payment.bean.BaseItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.download.core.VoiceAdjustBase;

// Loop play's voice list: the list shows each voice; picking one moves the highlight to it and hands
// the voice to the page (CyclePlayFrag's own list is read from an asset with a hidden name, CyclePlayFrag.kt:95)
@RunWith(RobolectricTestRunner.class)
public class VoiceAdjustPersonSoundAdapterTest {

    @Test
    public void pickingAVoiceMovesTheHighlightAndHandsItOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseItemBean> voices = new ArrayList<>();
        // Ids equal the list positions, so position 1 and "voice 1" line up in the assertions.
        for (int i = 0; i < 2; i++) {
            AdjustPersonSoundInfoBean voice = new AdjustPersonSoundInfoBean();
            voice.setId(i);
            voice.setName("voice " + i);
            voice.setImageResId(R.drawable.ic_normal_change);
            voices.add(voice);
        }
        VoiceAdjustPersonSoundAdapter adapter = new VoiceAdjustPersonSoundAdapter(voices);
        // Slot 0 takes the position and slot 1 the bean given to setSoundInfo. An array lets the
        // anonymous listener write to them.
        final Object[] picked = new Object[2];
        adapter.listener = new VoiceAdjustBase() {
            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public void setSoundInfo(int position, AdjustPersonSoundInfoBean info) {
                picked[0] = position;
                picked[1] = info;
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out at 480 × 800 px creates the view holders read below. Before
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("voice 1", ((TextView) second.findViewById(R.id.voice_item_adjust_person_sound_name_tv)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.voice_item_adjust_person_sound_select_fl).getVisibility());

        second.findViewById(R.id.voice_item_adjust_person_sound_root).performClick();

        assertEquals(1, adapter.selectedPosition);
        // The same item views fetched before the click now show the moved mark, so the rows were
        // updated in place.
        assertEquals(View.GONE, first.findViewById(R.id.voice_item_adjust_person_sound_select_fl).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.voice_item_adjust_person_sound_select_fl).getVisibility());
        assertEquals(1, picked[0]);
        // assertSame shows setSoundInfo gets the bean from the list given to the adapter.
        assertSame(voices.get(1), picked[1]);
    }
}
