package com.dl.leidian.loud.speaker.ui.act;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dl.leidian.loud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Help (job 14): a tapped question shows its answer and hides its arrow
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void tappingAQuestionShowsItsAnswer() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        View answer = activity.findViewById(R.id.act_help_other_custom_answer);
        assertEquals(View.GONE, answer.getVisibility());

        activity.findViewById(R.id.act_help_other_custom).performClick();

        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.act_help_other_custom_arrow).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.act_help_other_not_found_answer).getVisibility());
    }
}
