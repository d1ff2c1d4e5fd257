/*
 * Checks that the private getEnabledKeys, called by reflection, returns the key of the fully built
 * provider entry and leaves out the one built from two values.
 */
package com.bytedance.msdk.config3;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.core.adinfo.AdBidInfo;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The provider status report checks the valid (enabled) providers, not the invalid ones.
@RunWith(RobolectricTestRunner.class)
public class ProviderConfigTest {

    @Test
    public void enabledKeysAreTheValidProviders() throws Exception {
        ProviderConfig config = new ProviderConfig();
        // The map keys name the expected outcome: only the twelve-argument entry should be
        // reported.
        config.providers.put("valid", new AdBidInfo("valid", "s1", "n1", "1", "", "", "", "", "", "", "banner", ""));
        config.providers.put("invalid", new AdBidInfo("s2", "n2"));

        Method method = ProviderConfig.class.getDeclaredMethod("getEnabledKeys");
        method.setAccessible(true);

        // Set equality ignores order and set type, so the result need only hold exactly "valid".
        assertEquals(Collections.singleton("valid"), (Set<?>) method.invoke(config));
    }
}
