/*
 * Feeds events straight to a LongClickButton whose listener records each answer, and moves
 * pressStartTime back by hand instead of waiting, so press length is tested without a real clock.
 */
package com.dl.voice.control.ui.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The record button of the loop play page: a press shorter than two seconds reports true, a longer one false
@RunWith(RobolectricTestRunner.class)
public class LongClickButtonTest {

    /**
     * Answers in the order the button reports them; each test instance gets a fresh list.
     */
    private final List<Boolean> results = new ArrayList<>();

    private LongClickButton newButton() {
        LongClickButton button = new LongClickButton(RuntimeEnvironment.getApplication());
        button.setListener(new LongClickButton.LongClickListener() {
            @Override
            public boolean consumesTouch() {
                return true;
            }

            @Override
            public void onLongPress(boolean ok) {
                results.add(ok);
            }
        });
        return button;
    }

    private static MotionEvent event(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 0f, 0f, 0);
    }

    @Test
    public void pressLengthDecidesTheAnswer() {
        LongClickButton button = newButton();
        // An immediate down and up make a press far shorter than two seconds, so the first answer
        // is true.
        button.onTouchEvent(event(MotionEvent.ACTION_DOWN));
        button.onTouchEvent(event(MotionEvent.ACTION_UP));

        button.onTouchEvent(event(MotionEvent.ACTION_DOWN));
        // Moving the start back 2500 ms makes the press 2.5 s long, and the cancel ends it the way
        // an up would, so the answer is false.
        button.pressStartTime -= 2500;
        button.onTouchEvent(event(MotionEvent.ACTION_CANCEL));

        assertEquals(2, results.size());
        assertEquals(Boolean.TRUE, results.get(0));
        assertEquals(Boolean.FALSE, results.get(1));
        // After a press ends, the start time resets to -1.
        assertEquals(-1, button.pressStartTime);
    }
}
