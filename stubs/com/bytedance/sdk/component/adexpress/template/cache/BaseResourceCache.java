// Stand-in for the ad SDK's template resource cache: keeps a template's resources as files named by the MD5 of their URL,
// and its description as JSON beside them.
package com.bytedance.sdk.component.adexpress.template.cache;

import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.utils.FileHashUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseResourceCache {
    public abstract File getCacheDir();

    public static boolean isNewVersion(TemplateModel local, String version) {
        return local == null || local.getTemplateVersion() == null || !local.getTemplateVersion().equals(version);
    }

    public static void saveConfig(File dir, TemplateModel config, String fileName) {
        if (dir == null || config == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(config.toJsonString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    public static void deleteCache(File dir, TemplateModel config, String fileName) {
        if (dir == null) {
            return;
        }
        new File(dir, fileName).delete();
        if (config != null && config.getResources() != null) {
            for (TemplateModel.ResourceItem item : config.getResources()) {
                if (item.getUrl() != null) {
                    new File(dir, FileHashUtils.hashString(item.getUrl())).delete();
                }
            }
        }
    }

    public boolean areResourcesReady(List<TemplateModel.ResourceItem> resources) {
        if (resources == null) {
            return false;
        }
        for (TemplateModel.ResourceItem item : resources) {
            if (item.getUrl() == null) {
                continue;
            }
            File file = new File(getCacheDir(), FileHashUtils.hashString(item.getUrl()));
            if (item.getFileName() == null || !item.getFileName().equals(FileHashUtils.hashFile(file))) {
                return false;
            }
        }
        return true;
    }

    /** Downloads the remote resources that the local copy lacks; returns them, or null when one fails. */
    public List<TemplateModel.ResourceItem> syncResources(TemplateModel remote, TemplateModel local) {
        List<TemplateModel.ResourceItem> loaded = new ArrayList<>();
        if (remote == null || remote.getResources() == null) {
            return loaded;
        }
        for (TemplateModel.ResourceItem item : remote.getResources()) {
            if (item.getUrl() == null) {
                continue;
            }
            File file = new File(getCacheDir(), FileHashUtils.hashString(item.getUrl()));
            if (item.getFileName() != null && item.getFileName().equals(FileHashUtils.hashFile(file))) {
                continue;
            }
            if (!download(item.getUrl(), file)) {
                return null;
            }
            loaded.add(item);
        }
        return loaded;
    }

    public void handleResourceList(List<TemplateModel.ResourceItem> resources) {
        // the downloaded files are already in place under getCacheDir()
    }

    private static boolean download(String url, File target) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
