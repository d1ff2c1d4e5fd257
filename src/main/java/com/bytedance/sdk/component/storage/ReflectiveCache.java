/*
 * Reads and writes a key-value file through a static read method and write method that are looked
 * up once by reflection on a class named by StringHelper. load passes the parsed map through
 * MapConverter.convertForRead, and save passes its input through MapConverter.convertForWrite,
 * both using codec and useEncoding. If the lookup failed, load returns an empty map and save
 * writes nothing.
 */
package com.bytedance.sdk.component.storage;

import com.bytedance.sdk.component.service.codec.KeyCodec;
import com.bytedance.sdk.component.storage.MapFileStore;
import com.bytedance.sdk.component.storage.MapStore;
import com.bytedance.sdk.component.storage.convert.MapConverter;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

/**
 * 通过反射调用内置的序列化方法读写键值对文件。
 */
public class ReflectiveCache implements MapStore, MapFileStore {
    /**
     * Static method that takes an InputStream and returns the map; it is invoked with a null
     * target.
     */
    public static Method readMethod;

    /**
     * Static method that takes a Map and an OutputStream.
     */
    public static Method writeMethod;

    /**
     * Set to true only after both methods are found and made accessible.
     */
    public static boolean available = false;

    public final KeyCodec codec;

    public final boolean useEncoding;

    static {
        try {
            final Class<?> spClz = Class.forName(StringHelper.getString(""));
            readMethod = spClz.getDeclaredMethod(StringHelper.getString(""), new Class[]{InputStream.class});
            writeMethod = spClz.getDeclaredMethod(StringHelper.getString(""), Map.class, OutputStream.class);
            readMethod.setAccessible(true);
            writeMethod.setAccessible(true);
            available = true;
        } catch (Exception ignored) {
            available = false;
        }
    }

    /**
     * Leaves useEncoding false, so only the codec setting reaches MapConverter.
     */
    public ReflectiveCache(KeyCodec codec) {
        this.codec = codec;
        this.useEncoding = false;
    }

    public ReflectiveCache(KeyCodec codec, boolean useEncoding) {
        this.codec = codec;
        this.useEncoding = useEncoding;
    }

    static public boolean isAvailable() {
        return available;
    }

    /**
     * Returns an empty map when reflection is unavailable, the file is missing, or reading fails;
     * returns null only when the file exists but cannot be read.
     */
    @Override
    public Map<String, Object> load(File file) {

        if (!available) {
            return Collections.emptyMap();
        }

        if (!file.exists()) {
            return Collections.emptyMap();
        }

        if (!file.canRead()) {
            LogUtils.logError(StringHelper.getString(""), StringHelper.getString("") + file);
            return null;
        }

        BufferedInputStream stream = null;
        try {
            // The stream is buffered with 48 KB (49152 bytes).
            stream = new BufferedInputStream(new FileInputStream(file), 48 * 1024);
            @SuppressWarnings("unchecked") final Map<String, Object> map =
                    (Map<String, Object>) readMethod.invoke(null, stream);
            return new MapConverter().convertForRead(map, codec, useEncoding);
        } catch (Exception e) {
            LogUtils.logError(StringHelper.getString(""), StringHelper.getString("") + file, e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // NOP
                }
            }
        }
        return Collections.emptyMap();
    }

    /**
     * Exceptions from opening the stream or from the reflective write are only logged, so only
     * createNewFile can throw an IOException to the caller.
     */
    @Override
    public void save(Map<String, Object> data, File file) throws IOException {

        if (!available) {
            return;
        }

        if (file == null) {
            return;
        }

        if (data == null) {
            data = new HashMap<>();
        }

        // An existing file is deleted and recreated so writing starts from an empty file; parent
        // directories are created only when the file was missing.
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        } else {
            //noinspection ResultOfMethodCallIgnored
            file.getParentFile().mkdirs();
        }

        //noinspection ResultOfMethodCallIgnored
        file.createNewFile();
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            final Map<String, Object> map = new MapConverter().convertForWrite(data, codec, useEncoding);
            writeMethod.invoke(null, map, stream);
        } catch (Exception e) {
            LogUtils.logError(StringHelper.getString(""), StringHelper.getString("") + file, e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // NOP
                }
            }
        }
    }
}
