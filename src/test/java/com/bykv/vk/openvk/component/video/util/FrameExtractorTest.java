/*
 * Checks that extractFrame reads a frame from a video path and passes that bitmap to the callback
 * exactly once. Robolectric's shadow retriever serves a frame registered for the path.
 */
package com.bykv.vk.openvk.component.video.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

// The frame read for a call is handed to the caller's callback
@RunWith(RobolectricTestRunner.class)
public class FrameExtractorTest {

    @Test
    public void extractedFrameReachesTheCallback() {
        Bitmap frame = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // The frame is registered at time 7000 while extractFrame gets 7. The test therefore
        // expects the call to turn 7 into the retriever's 7000.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/clip.mp4", new HashMap<String, String>(), 7000L, frame);
        final List<Bitmap> received = new ArrayList<>();

        FrameExtractor.extractFrame(7L, "/sdcard/clip.mp4", new FrameExtractor.FrameCallback() {
            @Override
            public void onFrame(Bitmap bitmap) {
                received.add(bitmap);
            }
        });

        // One callback must arrive, carrying the 3-pixel-wide bitmap registered above.
        assertEquals(1, received.size());
        assertEquals(3, received.get(0).getWidth());
    }
}
