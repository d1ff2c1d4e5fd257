/*
 * Reads and writes a flat key-value map as a java.util.Properties text file, keeping each value's
 * type through a prefix on its key. save tags every key with a type prefix, encodes keys (when
 * encrypted) and values with originalCodec, and stores the codec version as an extra entry. load
 * reads that version first, lets applyCodecVersion pick the matching codec, then decodes each
 * remaining entry and parses its value back by prefix. codec is shared state that load may
 * replace, while save always uses originalCodec.
 */
package com.bytedance.sdk.component.storage;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.service.CodecProvider;
import com.bytedance.sdk.component.service.ErrorReporter;
import com.bytedance.sdk.component.service.codec.KeyCodec;
import com.bytedance.sdk.component.storage.MapFileStore;
import com.bytedance.sdk.component.storage.MapStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 使用java.util.Properties读写键值对文件
 */
public class PropertiesCache implements MapStore, MapFileStore {

    /**
     * Codec used for decoding on load; starts as originalCodec but applyCodecVersion may replace
     * it or set it to null, based on the version stored in the file.
     */
    public KeyCodec codec;
    public final KeyCodec originalCodec;
    public final boolean encrypted;

    public PropertiesCache(KeyCodec keyCodec, boolean encrypted) {
        this.codec = keyCodec;
        this.originalCodec = codec;
        this.encrypted = encrypted;
    }

    /**
     * Picks the decoding codec from the stored version string: an empty or unparseable string
     * counts as version 0 and sets codec to null, so values are read as plain text. A matching
     * version keeps the current codec; otherwise one is requested from CodecProvider. If the
     * provider or codec is missing, the previous codec stays.
     */
    private void applyCodecVersion(String versionStr) {
        int version = 0;
        if (!TextUtils.isEmpty(versionStr)) {
            try {
                version = Integer.parseInt(versionStr);
            } catch (Throwable ignore) {
            }
        }

        if (version == 0) {
            codec = null;
            return;
        }

        //不需要切换codec
        if (codec != null && codec.getVersion() == version) {
            return;
        }

        //重新通过service加载
        CodecProvider codecProvider = AutoService.get(CodecProvider.class);
        if (codecProvider == null) {
            return;
        }

        KeyCodec keyCodec = codecProvider.getCodec(version);
        if (keyCodec == null) {
            return;
        }

        codec = keyCodec;
    }

    /**
     * Splits a stored key into (type, name) on a separator from StringHelper; a key split into "t"
     * and "name" yields ("t", "name") and parts past the second are dropped. With fewer than two
     * parts the whole key is the name and the type is a default marker.
     */
    private Pair<String, String> getType(String key) {
        if (key.contains(StringHelper.getString(""))) {
            String[] data = key.split(StringHelper.getString(""));
            if (data.length >= 2) {
                return new Pair<String, String>(data[0], data[1]);
            }
        }

        return new Pair<String, String>(StringHelper.getString(""), key);
    }

    /**
     * Returns null when the file is missing, unreadable or fails to parse; otherwise returns a map
     * of decoded keys to typed values.
     */
    @Override
    public Map<String, Object> load(File file) {
        if (file == null || !file.exists()) {
            return null;
        }

        if (!file.canRead()) {
            LogUtils.logError(StringHelper.getString(""), StringHelper.getString("") + file);
            return null;
        }

        Properties properties = new Properties();
        FileReader in = null;
        try {
            in = new FileReader(file);
            properties.load(in);

            // The version entry must be applied before the loop, because the codec it selects
            // decodes every key and value below.
            Object codecV = properties.get(StringHelper.getString(""));
            if (codecV != null) {
                applyCodecVersion(String.valueOf(codecV));
            }

            Enumeration<?> en = properties.propertyNames();
            Map<String, Object> map = new ConcurrentHashMap<>(properties.size());
            while (en.hasMoreElements()) {
                String key = (String) en.nextElement();
                String data = properties.getProperty(key);

                // Keys with this reserved prefix are metadata, not user data, and are left out of
                // the map.
                if (key == null || key.startsWith(StringHelper.getString(""))) {
                    continue;
                }

                // Keys were encoded after their type prefix was added, so they must be decoded
                // before getType can split them.
                if (encrypted) {
                    key = codec.decode(key);
                }

                if (codec != null) {
                    data = codec.decode(data);
                }

                Pair<String, String> typeKeyPair = getType(key);
                key = typeKeyPair.second;
                String type = typeKeyPair.first;
                Object value;
                // 按类型前缀还原值，未知类型按字符串处理
                if (type.equals(StringHelper.getString(""))) {
                    value = Integer.parseInt(data);
                } else if (type.equals(StringHelper.getString(""))) {
                    value = Long.parseLong(data);
                } else if (type.equals(StringHelper.getString(""))) {
                    value = Float.parseFloat(data);
                } else if (type.equals(StringHelper.getString(""))) {
                    value = Boolean.parseBoolean(data);
                } else if (type.equals(StringHelper.getString(""))) {
                    JSONArray array = new JSONArray(data);
                    // Capacity of length / 0.75 keeps the set from resizing at the default load
                    // factor; 3 elements give an initial capacity of 4.
                    Set<String> set = new HashSet(((int) (array.length() / 0.75)));
                    for (int i = 0; i < array.length(); i++) {
                        set.add(array.optString(i));
                    }
                    value = set;
                } else {
                    value = data;
                }
                map.put(key, value);
            }
            return map;
        } catch (Throwable e) {

            boolean delete = file.delete();
            ErrorReporter errorReporter = AutoService.get(ErrorReporter.class);

            if (errorReporter != null) {
                JSONObject reportExtra = new JSONObject();
                try {
                    reportExtra.put(StringHelper.getString(""), file.getAbsolutePath());
                    reportExtra.put(StringHelper.getString(""), delete);
                    reportExtra.put(StringHelper.getString(""), StringHelper.getString(""));
                    reportExtra.put(StringHelper.getString(""), StringHelper.getString(""));
                } catch (JSONException ignored) {
                }

                errorReporter.report(StringHelper.getString(""), reportExtra, e);
            }

            LogUtils.logError(StringHelper.getString(""), StringHelper.getString("") + delete + StringHelper.getString("") + file.getAbsolutePath(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Writes every non-null key with a type prefix, so that load can restore Integer, Long, Float,
     * Boolean and Set values; anything else is stored as its String.valueOf text.
     */
    @Override
    public void save(Map<String, Object> data, File file) throws IOException {
        if (file == null) {
            return;
        }

        if (data == null) {
            data = new HashMap<>();
        }

        file.getParentFile().mkdirs();

        try {
            // Creation failure is ignored here; the FileWriter below throws if the file really
            // cannot be opened.
            file.createNewFile();
        } catch (IOException ignored) {
        }
        Properties properties = new Properties();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            if (key == null) {
                continue;
            }

            // A Set is stored as a JSON array string, which load turns back into a HashSet of
            // strings.
            if (entry.getValue() instanceof Set) {
                Set<String> set = (Set<String>) entry.getValue();
                JSONArray array = new JSONArray();
                for (String s : set) {
                    array.put(s);
                }
                value = array.toString();
                key = StringHelper.getString("") + key;
            } else {
                String prefix;
                if (entry.getValue() instanceof Boolean) {
                    prefix = "";
                    key = StringHelper.getString(prefix) + key;
                } else if (entry.getValue() instanceof Integer) {
                    prefix = "";
                    key = StringHelper.getString(prefix) + key;
                } else if (entry.getValue() instanceof Long) {
                    prefix = "";
                    key = StringHelper.getString(prefix) + key;
                } else if (entry.getValue() instanceof Float || entry.getValue() instanceof Double) {
                    key = StringHelper.getString("") + key;
                } else {
                    prefix = "";
                    key = StringHelper.getString(prefix) + key;
                }
            }

            String strv = String.valueOf(value);
            // The key is encoded only after the type prefix is added, matching the
            // decode-then-split order in load.
            if (encrypted) {
                key = originalCodec.encode(key);
            }

            if (originalCodec != null) {
                strv = originalCodec.encode(strv);
            }

            properties.put(key, strv);
        }

        FileWriter out = null;
        try {
            out = new FileWriter(file);
            // Records the originalCodec version, or a fixed marker when there is no codec, so a
            // later load can select the same codec.
            String codecVersion = originalCodec == null ? StringHelper.getString("") : String.valueOf(originalCodec.getVersion());
            properties.put(StringHelper.getString(""), codecVersion);//记录codec版本号
            // FileWriter truncates the file, so the stored contents hold only this map plus the
            // version entry.
            properties.store(out, null);
            out.flush();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
