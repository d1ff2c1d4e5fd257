package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Checks that an animator can be asked for a widget view that has no parent yet.
@RunWith(RobolectricTestRunner.class)
public class AnimatorFactoryTest {

    @Test
    public void viewWithoutParentGetsAnAnimator() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertNotNull(AnimatorFactory.getInstance().createAnimator(view, new DynamicInfo()));
    }
}
