// Stand-in for the ad SDK's express template record: the template in use and the one waiting to replace it, the one in use
// kept as JSON in the template cache directory.
package com.bytedance.sdk.component.adexpress.cache;

import com.bytedance.sdk.component.adexpress.template.cache.BaseResourceCache;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TemplateStore {
    private static final String FILE_NAME = "template.json";

    private static volatile TemplateModel current;
    private static volatile TemplateModel pending;

    /** Reads the template in use from the cache directory. */
    public static synchronized void init() {
        File file = file();
        if (file == null || !file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            current = TemplateModel.fromJsonString(new String(data, 0, read, StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    public static TemplateModel getCurrentTemplate() {
        return current;
    }

    public static boolean needsUpdate(TemplateModel item) {
        return item != null && BaseResourceCache.isNewVersion(current, item.getTemplateVersion());
    }

    public static void setPending(TemplateModel item) {
        pending = item;
    }

    public static void clearPending() {
        pending = null;
    }

    /** Puts the waiting template in use and writes it to the cache directory. */
    public static synchronized void applyPending() {
        if (pending == null) {
            return;
        }
        current = pending;
        pending = null;
        File file = file();
        if (file == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(current.toJsonString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    private static File file() {
        File dir = TemplateCache2.getCacheDir();
        return dir == null ? null : new File(dir, FILE_NAME);
    }
}
