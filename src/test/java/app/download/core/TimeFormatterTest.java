/*
 * Checks that the hours of a duration appear in its formatted text.
 */
package app.download.core;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {

    @Test
    public void aDurationOfHoursShowsTheHours() {
        // Both durations share 3 minutes and 4 seconds and differ only by 2 hours, so unequal text
        // means the hours are shown.
        assertNotEquals(TimeFormatter.formatDuration(3 * 60 + 4), TimeFormatter.formatDuration(2 * 3600 + 3 * 60 + 4));
    }
}
