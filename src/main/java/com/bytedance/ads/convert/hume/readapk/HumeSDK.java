/*
 * Reads extra strings stored in the installed APK and exposes a channel value from them.
 * loadExtras opens the file at sourceDir and has SdkUtils read its central directory and parse its
 * extra fields. It copies three entries, chosen by fixed IDs, into the static extras array. If the
 * first two are empty, it reads a channel from a block at the end of the file that
 * ApkSignatureBlock magic marks. getExtra returns the first non-empty of the first two strings,
 * getChannel parses that string as JSON, and both run loadExtras on first use.
 */
package com.bytedance.ads.convert.hume.readapk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.ads.convert.flat.crypto.SdkUtils;
import com.bytedance.ads.convert.flat.signature.ApkSignatureBlock;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

@SuppressWarnings("PMD.CollectionTypeMismatch")
public class HumeSDK {

    /**
     * Starts as three null slots; TextUtils.isEmpty treats null as empty, so readers cope with
     * slots that were never filled.
     */
    public static String[] extras = new String[3];

    /**
     * Volatile, so a thread that reads true also sees the extras written before the flag was set.
     */
    public static volatile boolean initialized = false;

    public static void loadExtras(Context ctx) {
        Map<Integer, ByteBuffer> extra = null;
        File apkFile;
        try {
            ApplicationInfo applicationInfo = ctx.getApplicationInfo();
            String apkPath = applicationInfo != null ? applicationInfo.sourceDir : null;
            apkFile = TextUtils.isEmpty(apkPath) ? null : new File(apkPath);
        } catch (Throwable e) {
            apkFile = null;
        }
        // With no APK path, all three slots become empty strings and no file is opened.
        if (apkFile == null) {
            extras = new String[]{"", "", ""};
            return;
        }

        RandomAccessFile raf = null;
        FileChannel fc = null;
        try {
            raf = new RandomAccessFile(apkFile, StringHelper.getString(""));
            fc = raf.getChannel();
            // An IOException here leaves extra null, so the ID lookup below is skipped.
            extra = SdkUtils.parseExtraFields((ByteBuffer) SdkUtils.readCentralDirectory(fc).buffer);
        } catch (IOException e) {
            // the extras stay unread
        } finally {
            try {
                if (fc != null) {
                    try {
                        fc.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (Throwable e) {
                // ignored
            }
        }

        // Position matters: the entry found for ids[i] becomes extras[i], and an ID with no entry
        // gives "".
        int[] ids = new int[]{0x99666666, 0x71777777, 0x71777778};
        byte[][] sdkExtraByteArray = null;
        if (extra != null) {
            sdkExtraByteArray = new byte[ids.length][];
            for (int i = 0, len = sdkExtraByteArray.length; i < len; i++) {
                ByteBuffer extraByteBuffer = extra.get(ids[i]);
                if (extraByteBuffer != null) {
                    // Copies only the readable window of the backing array. For example,
                    // arrayOffset 10, position 2 and limit 7 copy indexes 12 to 16.
                    sdkExtraByteArray[i] = Arrays.copyOfRange(extraByteBuffer.array(),
                            extraByteBuffer.arrayOffset() + extraByteBuffer.position(),
                            extraByteBuffer.arrayOffset() + extraByteBuffer.limit());
                }
            }
        }
        String[] _sdkExtras = null;
        if (sdkExtraByteArray != null) {
            _sdkExtras = new String[sdkExtraByteArray.length];
            for (int i = 0, len = _sdkExtras.length; i < len; i++) {
                try {
                    if (sdkExtraByteArray[i] != null) {
                        _sdkExtras[i] = new String(sdkExtraByteArray[i], StringHelper.getString(""));
                    } else {
                        _sdkExtras[i] = "";
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Stopping here leaves the remaining slots null, which readers treat as empty.
                    break;
                }
            }
        }
        if (_sdkExtras == null) {
            // If nothing was read, the earlier array is kept rather than replaced.
            _sdkExtras = extras;
        }

        extras = _sdkExtras;

        if (extras.length >= 2 && TextUtils.isEmpty(extras[0]) && TextUtils.isEmpty(extras[1])) {

            String pChannel = null;
            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(apkFile, StringHelper.getString(""));
                // The tail layout is channel bytes, then a two-byte length, then the magic. For
                // example, a 1000-byte file with an 8-byte magic has the magic at 992, the length
                // at 990, and, for length 20, the channel at 970 to 989.
                final long commByOffset =
                        randomAccessFile.length() - ApkSignatureBlock.MAGIC.length;
                final byte[] magic = new byte[ApkSignatureBlock.MAGIC.length];

                randomAccessFile.seek(commByOffset);
                randomAccessFile.readFully(magic);
                final boolean hasMagic = ApkSignatureBlock.hasMagic(magic);

                if (hasMagic) {
                    randomAccessFile.seek(commByOffset - 2);

                    final short chByLength =
                            ApkSignatureBlock.readShort(randomAccessFile);
                    // A zero or negative length leaves pChannel null, which becomes "" below.
                    if (chByLength > 0) {
                        randomAccessFile.seek(commByOffset - 2 - chByLength);
                        byte[] chByData = new byte[chByLength];
                        randomAccessFile.readFully(chByData);
                        pChannel = new String(chByData, StringHelper.getString(""));
                    }
                }
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (final FileNotFoundException e) {
                e.printStackTrace();
            } catch (final IOException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Only the first slot is filled from the tail block.
            extras[0] = pChannel == null ? "" : pChannel;
        }

        if (extras.length >= 3 && !TextUtils.isEmpty(extras[2])) {
            int extraLen = extras[2].length();
            // Removes two characters from each end. For example, "ab123cd" (length 7) becomes
            // "123", while a string of four or fewer characters becomes "".
            if (extraLen > 4) {
                extras[2] = extras[2].substring(2, extraLen - 2);
            } else {
                extras[2] = "";
            }
        }
    }

    public static String getChannel(final Context context) {
        if (!initialized) {
            loadExtras(context);
            initialized = true;
        }

        // getExtra never returns null, so trim cannot fail here.
        final String extra = getExtra(context).trim();

        Map<String, String> json = null;
        if (!TextUtils.isEmpty(extra)) {
            try {
                final JSONObject jsonObject = new JSONObject(extra);
                final Iterator<String> it = jsonObject.keys();
                HashMap<String, String> parsed = new HashMap<>();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    // JSONObject.getString turns non-string values, such as numbers, into text.
                    parsed.put(key, jsonObject.getString(key));
                }
                json = parsed;
            } catch (JSONException e) {
                // A parse failure leaves json null, so the method returns "".
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (json != null && json.size() > 0) {
            // Returns null, not "", when the parsed object lacks this key.
            return json.get(StringHelper.getString(""));
        }
        return "";
    }

    public static String getExtra(final Context context) {
        if (!initialized) {
            loadExtras(context);
            initialized = true;
        }
        // The first slot wins, whether it came from the extra fields or from the tail block.
        if (!TextUtils.isEmpty(extras[0])) {
            return extras[0];
        }
        if (!TextUtils.isEmpty(extras[1])) {
            return extras[1];
        }
        return "";
    }

}
