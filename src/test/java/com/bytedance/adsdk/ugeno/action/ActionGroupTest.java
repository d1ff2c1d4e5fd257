package com.bytedance.adsdk.ugeno.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A config with a main action and no backup array keeps its main action and has no alternatives
@RunWith(RobolectricTestRunner.class)
public class ActionGroupTest {

    @Test
    public void mainActionWithoutBackupsIsKept() throws Exception {
        ActionGroup group = ActionGroup.parse(new JSONObject().put("", "tap://open"), null);

        assertNotNull(group);
        assertEquals("tap://open", group.getMain().getUrl());
        assertTrue(group.getAlternatives().isEmpty());
    }
}
