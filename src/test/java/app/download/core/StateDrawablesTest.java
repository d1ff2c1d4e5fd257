/*
 * Checks that the drawable built from three color resources picks its frame from the view's state.
 * It shows the second entry when the view is selected and enabled, and the first when it is only
 * enabled.
 */
package app.download.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateDrawablesTest {

    @Test
    public void selectedEnabledViewShowsTheSelectedIcon() {
        Context context = RuntimeEnvironment.getApplication();
        // Color resources inflate to ColorDrawable, so getCurrent can be cast and its color
        // compared directly.
        int[] icons = {android.R.color.black, android.R.color.white, android.R.color.transparent};
        Drawable drawable = StateDrawables.createStateDrawable(context, icons);
        // With both states set, the second icon, white, is chosen. Dropping state_selected below
        // falls back to the first icon, black.
        drawable.setState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled});
        assertEquals(Color.WHITE, ((ColorDrawable) drawable.getCurrent()).getColor());
        drawable.setState(new int[]{android.R.attr.state_enabled});
        assertEquals(Color.BLACK, ((ColorDrawable) drawable.getCurrent()).getColor());
    }
}
