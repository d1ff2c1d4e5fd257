/*
 * Checks that mergeJson copies the data's nested properties into the template's object under the
 * same key.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.download.core.StringHelper;

// Checks that a merge brings the data's own properties into the merged properties.
@RunWith(RobolectricTestRunner.class)
public class TemplateMergerTest {

    @Test
    public void dataPropertiesAreMerged() throws Exception {
        // Template and data share one key, so their nested objects line up for the merge.
        String key = StringHelper.getString("");
        JSONObject templateProps = new JSONObject().put("width", 10);
        JSONObject template = new JSONObject().put(key, templateProps);
        JSONObject data = new JSONObject().put(key, new JSONObject().put("height", 20));

        TemplateMerger.mergeJson(template, data);

        // height comes from the data and width remains from the template. So mergeJson wrote into
        // templateProps itself instead of replacing it.
        assertEquals(20, templateProps.optInt("height"));
        assertEquals(10, templateProps.optInt("width"));
    }
}
