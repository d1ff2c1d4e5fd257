package com.bytedance.adsdk.ugeno.gesture;

import static org.junit.Assert.assertFalse;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A view id that matches no widget under the root starts nothing instead of crashing
@RunWith(RobolectricTestRunner.class)
public class DataComponentTest {

    @Test
    public void unknownViewIdStartsNothing() {
        DataComponent component = new DataComponent(RuntimeEnvironment.getApplication());
        component.params = new HashMap<>();
        component.params.put("", "missing");
        component.setRenderContext(new BaseWidget());

        assertFalse(component.start());
    }
}
