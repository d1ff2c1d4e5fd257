// Stand-in for the ad SDK's store factory: each named store is the host's preferences of that name (see CacheFactory).
package com.bytedance.sdk.openadsdk.storage;

import android.content.Context;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;

import java.io.File;

public class StorageFactory {
    public static KeyValueStore openStore(String name) {
        return CacheFactory.getStore(name);
    }

    public static File getStoreFile(String name) {
        Context context = SdkContext.getContext();
        File dataDir = context == null ? new File("") : new File(context.getApplicationInfo().dataDir);
        return new File(new File(dataDir, "shared_prefs"), name + ".xml");
    }
}
