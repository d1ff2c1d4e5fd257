// Stand-in for the ad SDK's key-value file writer: keeps the values in a file.
package com.bytedance.sdk.component.storage;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface MapFileStore {
    void save(Map<String, Object> data, File file) throws IOException;
}
