package com.bytedance.msdk.core.settings;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Checks that daysBetween counts all the days between two dates, not only the day part of the period.
@RunWith(RobolectricTestRunner.class)
public class DailyCountUtilsTest {

    @Test
    public void countsWholeDaysAcrossMonths() {
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.JANUARY, 10, 12, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2024, Calendar.MARCH, 15, 12, 0, 0);

        assertEquals(65, DailyCountUtils.daysBetween(start.getTimeInMillis(), end.getTimeInMillis()));
    }
}
