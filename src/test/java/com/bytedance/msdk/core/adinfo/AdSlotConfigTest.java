/*
 * Checks that an ad mode set on a slot config survives both copyConfig and clone.
 */
package com.bytedance.msdk.core.adinfo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A copied slot config keeps its ad mode.
@RunWith(RobolectricTestRunner.class)
public class AdSlotConfigTest {

    @Test
    public void copyConfigKeepsAdMode() {
        AdSlotConfig config = new AdSlotConfig();
        config.setAdMode(2);

        assertEquals(2, config.copyConfig().getAdMode());
        // clone returns Object, hence the cast before reading the mode.
        assertEquals(2, ((AdSlotConfig) config.clone()).getAdMode());
    }
}
