/*
 * Checks that writing one key leaves a key already in the stored JSON in place. The stored JSON is
 * seeded through a system property of the same name and read back through
 * SdkUtils.clearExternalFile.
 */
package com.alipay.apmobilesecuritysdk.storage;

import static org.junit.Assert.assertEquals;

import app.download.core.SdkUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// StorageUtils.writeJsonValue: writing a value keeps the json already stored under that name
@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {

    @After
    public void clear() {
        // Removing the property after each test keeps the seeded JSON from leaking into other
        // tests in the same JVM.
        System.clearProperty("storage_test");
    }

    @Test
    public void writeKeepsTheStoredJson() throws Exception {
        System.setProperty("storage_test", "{\"other\":\"x\"}");
        StorageUtils.writeJsonValue("storage_test", "key", "value");
        // The text read back must still carry "other" = "x" beside the newly written key.
        assertEquals("x", new JSONObject(SdkUtils.clearExternalFile("storage_test")).getString("other"));
    }
}
