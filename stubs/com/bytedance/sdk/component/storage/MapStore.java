// Stand-in for the ad SDK's key-value file reader: the values kept in a file.
package com.bytedance.sdk.component.storage;

import java.io.File;
import java.util.Map;

public interface MapStore {
    Map<String, Object> load(File file);
}
