// Stand-in for the ad SDK's disk cache manager: files downloaded whole into the app's cache folder, one file a url
package com.kwad.sdk.core.diskcache.manager;

import com.kwad.sdk.core.network.client.ProxyDownloader;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class DiskCache {
    private static final DiskCache INSTANCE = new DiskCache();

    private DiskCache() {
    }

    public static DiskCache getInstance() {
        return INSTANCE;
    }

    private File fileFor(String url) {
        File dir = new File(ServiceProvider.getContext().getCacheDir(), "ad_disk_cache");
        dir.mkdirs();
        return new File(dir, Md5Utils.md5(url.getBytes()));
    }

    /** The cached file of the url, or null when it isn't cached. */
    public File getCachedFile(String url) {
        File file = fileFor(url);
        return file.isFile() && file.length() > 0 ? file : null;
    }

    /** Downloads the whole url into the cache; false (with the reason in result.msg) when it fails. */
    public boolean downloadToCache(String url, ProxyDownloader.DownloadResult result) {
        File file = fileFor(url);
        File part = new File(file.getPath() + ".part");
        boolean done;
        try (OutputStream out = new FileOutputStream(part)) {
            done = ProxyDownloader.downloadToStream(url, out, result, -1L, false, null);
        } catch (Exception e) {
            result.msg = e.getMessage();
            done = false;
        }
        if (done && part.renameTo(file)) {
            return true;
        }
        part.delete();
        return false;
    }
}
