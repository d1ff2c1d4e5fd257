/*
 * Checks that the private handleBidding method finishes the load controller. The controller is
 * given a slot, a fresh config and an empty waterfall.
 */
package com.bytedance.msdk.chain.handler;

import static org.junit.Assert.assertTrue;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.adflow.Waterfall;
import com.bytedance.msdk.api.slot.AdSlot2;
import com.bytedance.msdk.core.adinfo.AdSlotConfig;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Bidding on preloaded ads completes the load even when the preload status is not 2, 3 or 4.
@RunWith(RobolectricTestRunner.class)
public class BiddingHandlerTest {

    @Test
    public void otherPreloadStatusStillCompletesTheLoad() throws Exception {
        AdSlot2 slot = new AdSlot2(1, "unit-77");
        AdLoadController controller = new AdLoadController();
        controller.adSlot = slot;
        controller.adRequest = new AdSlotConfig();
        controller.waterfall = new Waterfall();

        // handleBidding is private, so it is looked up by its exact parameter types and opened
        // with setAccessible.
        Method method = BiddingHandler.class.getDeclaredMethod("handleBidding",
                AdSlot2.class, String.class, AdSlotConfig.class, AdLoadController.class);
        method.setAccessible(true);
        // The slot and config passed in are the same objects the controller holds, so the method
        // and the controller see one request.
        method.invoke(new BiddingHandler(), slot, "unit-77", controller.adRequest, controller);

        // isFinished must be true, showing the load reached its end instead of stalling.
        assertTrue(controller.isFinished());
    }
}
