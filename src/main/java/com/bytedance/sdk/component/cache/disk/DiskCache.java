/*
 * Keeps byte arrays in a size-bounded DiskLruCache on disk, keyed by string, and serves them
 * through the BytesCache interface. The constructor opens the cache once. If opening throws, the
 * cache field stays null, and the methods that check for it return null or false. Each entry is
 * written and read through stream index 0: put writes the whole array there, commits and flushes,
 * while getBytes and openStream read it back. resize always scales from the size given at
 * construction, so repeated calls do not compound.
 */
package com.bytedance.sdk.component.cache.disk;

import com.bytedance.sdk.component.image.BytesCache;
import com.bytedance.sdk.component.image.core.util.CloseUtils;
import com.bytedance.sdk.component.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

import app.download.core.StringHelper;

public class DiskCache implements BytesCache {

    /**
     * Limit given at construction; resize multiplies this base rather than the current limit.
     */
    public long maxSize;
    public DiskLruCache cache;

    public DiskCache(File file, long maxSize, ExecutorService executorService) {
        this.maxSize = maxSize;
        try {
            this.cache = DiskLruCache.open(file, 20210302, 1, maxSize, executorService);
        } catch (IOException e) {
            Logger.log(StringHelper.getString(""), e.toString());
        }
    }

    public boolean contains(String key) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = cache.get(key);
            // A non-null snapshot means the key is present; only presence is needed, so the
            // finally block closes the snapshot.
            return snapshot != null;
        } catch (IOException e) {
            Logger.log(StringHelper.getString(""), e.getMessage());
        } finally {
            CloseUtils.closeQuietly(snapshot);
        }
        return false;
    }

    @Override
    public InputStream openStream(String key) {
        if (cache == null) {
            return null;
        }
        try {
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                // Index 0 is the only stream this class writes or reads for an entry; the returned
                // stream is left for the caller to close.
                return snapshot.getInputStream(0);
            }
        } catch (IOException e) {
            Logger.log(StringHelper.getString(""), e.getMessage());
        }
        return null;
    }

    public byte[] getBytes(String key) {
        // Read into a local so the null check and the lookup use the same reference.
        DiskLruCache cache = this.cache;
        if (cache == null || key == null) {
            return null;
        }

        InputStream in = null;
        ByteArrayOutputStream out = null;

        try {
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot == null) {
                return null;
            }

            in = snapshot.getInputStream(0);
            if (in != null) {
                out = new ByteArrayOutputStream();
                // Copies in 1 KB chunks until read returns -1; for example, a 2500-byte entry is
                // read as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }

            return out.toByteArray();
        } catch (IOException e) {
            Logger.log(StringHelper.getString(""), e.toString());
        } finally {
            // Both streams are closed on every path; an IOException is logged and the method
            // returns null.
            CloseUtils.closeQuietly(in);
            CloseUtils.closeQuietly(out);
        }
        return null;
    }



    @Override
    public Object readObject(Object key) {
        return getBytes((String) key);
    }

    @Override
    public void resize(double sizeRatio) {
        // For example, a construction size of 50 MB and a ratio of 0.5 set the limit to 25 MB; the
        // cast drops any fraction of a byte.
        cache.setMaxSize((long) (sizeRatio * maxSize));
    }

    @Override
    public boolean put(String key, byte[] value) {
        DiskLruCache.Editor editor = null;
        OutputStream out = null;
        if (cache != null && value != null && key != null) {
            try {
                // A null editor makes put report failure without writing anything.
                editor = cache.edit(key);
                if (editor == null) {
                    Logger.log(StringHelper.getString(""), StringHelper.getString("") + key + StringHelper.getString(""));
                    return false;
                }
                out = editor.newOutputStream(0);
                // Compared by identity with the cache's sentinel stream; when that sentinel comes
                // back, nothing is written and put returns false.
                if (out == DiskLruCache.NULL_OUTPUT_STREAM) {
                    Logger.log(StringHelper.getString(""), StringHelper.getString("") + key + StringHelper.getString(""));
                    return false;
                }
                out.write(value);
                // Commit and flush both run before true is returned; an IOException from write,
                // commit or flush aborts the editor and returns false.
                editor.commit();
                cache.flush();
                return true;
            } catch (IOException e) {
                Logger.log(StringHelper.getString(""), e.toString());
                if (editor != null) {
                    try {
                        editor.abort();
                    } catch (IOException ignored) {
                    }
                }
                return false;
            } finally {
                CloseUtils.closeQuietly(out);
            }
        }
        // Reached when the cache did not open or the key or value is null.
        return false;
    }

    @Override
    public boolean containsObject(Object object) {
        return contains((String) object);
    }
}
