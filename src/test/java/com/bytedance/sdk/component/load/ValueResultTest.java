/*
 * Builds a load context with an engine, options, request key and a callback that counts successes
 * and failures. It then runs a ValueResult holding "bitmap" and null bytes through it.
 */
package com.bytedance.sdk.component.load;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.image.ImageResponse;
import com.bytedance.sdk.component.image.LoadCallback;
import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.component.image.core.LoadContext;
import com.bytedance.sdk.component.image.core.LoadEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A raw-bytes load with no bytes at hand fails once and does not also succeed
@RunWith(RobolectricTestRunner.class)
public class ValueResultTest {

    @Test
    public void rawBytesRequestWithoutBytesOnlyFails() {
        // calls[0] counts onSuccess and calls[1] counts onFailed.
        final int[] calls = new int[2];
        LoadContext ctx = new LoadContext();
        ctx.engine = new LoadEngine();
        ctx.options = new LoadOptions();
        ctx.resultType = 3;
        ctx.requestKey = "k";
        ctx.callback = new LoadCallback() {
            @Override
            public void onSuccess(ImageResponse response) {
                calls[0]++;
            }

            @Override
            public void onFailed(int code, String message, Throwable throwable) {
                calls[1]++;
            }
        };
        // process must report synchronously, as the counts are read right after it returns.
        new ValueResult<>("bitmap", null, null, false).process(ctx);
        // No success and exactly one failure: the callback hears of the outcome once, not twice.
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
    }
}
