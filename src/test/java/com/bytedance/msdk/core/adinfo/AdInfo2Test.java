/*
 * Checks that copy carries the price info, slot id, ecpm and priority into the new item, read back
 * through the copy's getters.
 */
package com.bytedance.msdk.core.adinfo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A copied network item keeps its price info and its request values.
@RunWith(RobolectricTestRunner.class)
public class AdInfo2Test {

    @Test
    public void copyKeepsPriceAndRequestValues() {
        AdInfo2 item = new AdInfo2();
        item.setPriceInfo(new PriceInfo("12.5", "1"));
        item.setAdnSlotId("slot-7");
        item.setEcpm("30");
        item.setPriority(4);

        AdInfo2 copy = item.copy();

        // The price string "12.5" must come back as 12.5 and ecpm "30" as 30.0. A zero delta works
        // because both numbers are exact in binary.
        assertEquals(12.5, copy.getPriceValue(), 0.0);
        assertEquals("slot-7", copy.getAdnSlotId());
        assertEquals(30.0, copy.getEcpm(), 0.0);
        assertEquals(4, copy.getPriority());
    }
}
