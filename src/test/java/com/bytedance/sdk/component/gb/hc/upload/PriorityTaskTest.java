/*
 * Checks that compareTo returns 0 for two tasks built from names alone and for a task compared
 * with itself.
 */
package com.bytedance.sdk.component.gb.hc.upload;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Tasks of equal priority compare as equal
@RunWith(RobolectricTestRunner.class)
public class PriorityTaskTest {

    @Test
    public void tasksOfEqualPriorityCompareAsEqual() {
        PriorityTask a = new PriorityTask("a") {
            @Override
            public void run() {
            }
        };
        PriorityTask b = new PriorityTask("b") {
            @Override
            public void run() {
            }
        };
        // The names differ yet the result is 0, so the names play no part in this comparison.
        assertEquals(0, a.compareTo(b));
        assertEquals(0, a.compareTo(a));
    }
}
