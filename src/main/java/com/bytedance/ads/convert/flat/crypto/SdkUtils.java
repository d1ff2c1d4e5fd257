/*
 * Bundles SDK helpers for four jobs: locating and splitting the APK signing block, choosing a
 * device identifier provider from build properties, sending an HTTPS request over an optional
 * specific network, and forwarding an init failure. readCentralDirectory returns the whole signing
 * block plus its file offset. parseExtraFields then cuts that block into id-to-value entries,
 * using getByteBuffer for each value. selectRomHandler and createRomHandlerInternal form one
 * ordered chain in which the first matching test decides the provider, and postRequest reports
 * every outcome through ResultCallback rather than by return value.
 */
package com.bytedance.ads.convert.flat.crypto;

import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.flat.apk.ApkReadException;
import com.bytedance.ads.convert.flat.apk.Pair2;
import com.bytedance.ads.convert.flat.device.DeviceChecker;
import com.bytedance.ads.convert.flat.device.PropertyCache;
import com.bytedance.ads.convert.flat.ipc.ProviderInfo2;
import com.bytedance.ads.convert.flat.provider.AuthorityRomHandler;
import com.bytedance.ads.convert.flat.provider.BrandRomHandler;
import com.bytedance.ads.convert.flat.provider.ContextDeviceHandler;
import com.bytedance.ads.convert.flat.provider.DefaultDeviceHandler;
import com.bytedance.ads.convert.flat.provider.DeviceHandler;
import com.bytedance.ads.convert.flat.provider.FallbackRomHandler;
import com.bytedance.ads.convert.flat.provider.FingerprintRomHandler;
import com.bytedance.ads.convert.flat.provider.ManufacturerHandler;
import com.bytedance.ads.convert.flat.provider.ManufacturerRomHandler;
import com.bytedance.ads.convert.flat.provider.PrimaryRomHandler;
import com.bytedance.ads.convert.flat.provider.ReflectiveIdProvider;
import com.bytedance.ads.convert.flat.provider.SdkTextRomHandler;
import com.bytedance.ads.convert.flat.provider.UnknownDeviceHandler;
import com.bytedance.ads.convert.flat.provider.WrappedRomHandler;
import com.bytedance.ads.convert.flat.session.IdentifierProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * sdk工具类
 */
public class SdkUtils {

    /**
     * 定位并读取 APK 签名块，返回签名块数据及其在文件中的偏移
     */
    public static Pair2<ByteBuffer, Long> readCentralDirectory(FileChannel channel) throws ApkReadException, IOException {
        // The end-of-central-directory record is at least 22 bytes, so a smaller file cannot hold
        // one.
        long fileSize = channel.size();
        if (fileSize < 22L) {
            throw new IOException(StringHelper.getString(""));
        }
        // The record's comment is at most 65535 bytes, so the search steps back at most that far
        // from the last possible record start.
        long maxEocdSize = Math.min(fileSize - 22L, 65535L);
        int read = 0;
        while (read <= maxEocdSize) {
            // read is the candidate comment length: with no comment the record starts 22 bytes
            // before the end, e.g. at 978 in a 1000-byte file.
            long eocdStartPos = (fileSize - 22L) - read;
            ByteBuffer bufSignature = ByteBuffer.allocate(4);
            channel.position(eocdStartPos);
            channel.read(bufSignature);
            bufSignature.order(ByteOrder.LITTLE_ENDIAN);
            if (bufSignature.getInt(0) == 0x06054b50) {
                ByteBuffer bufCommentLen = ByteBuffer.allocate(2);
                channel.position(eocdStartPos + 20);
                channel.read(bufCommentLen);
                bufCommentLen.order(ByteOrder.LITTLE_ENDIAN);
                short commentLen = bufCommentLen.getShort(0);
                // The signature bytes could also occur inside comment text, so a candidate is
                // accepted only when its stored comment length equals the number of bytes after
                // its 22-byte record.
                if (commentLen == read) {
                    ByteBuffer centralDirectoryOffsetBuf = ByteBuffer.allocate(4);
                    // Reading centralDirectory offset
                    centralDirectoryOffsetBuf.order(ByteOrder.LITTLE_ENDIAN);
                    // size - commentLen - 6 is offset 16 of the record, the 4-byte central
                    // directory offset; for the 1000-byte example with no comment that is 994.
                    channel.position(channel.size() - commentLen - 6);
                    channel.read(centralDirectoryOffsetBuf);
                    long centralDirectoryOffset = centralDirectoryOffsetBuf.getInt(0);
                    // A negative int means the top bit was set, so the four bytes are copied in
                    // reverse into the low half of a big-endian long, giving the same bytes read
                    // as an unsigned 32-bit value.
                    if (centralDirectoryOffset < 0L) {
                        long offset;
                        channel.read(centralDirectoryOffsetBuf);
                        byte[] bytes = new byte[8];
                        for (int i = 4; i < 8; i++) {
                            bytes[i] = centralDirectoryOffsetBuf.get(8 - i - 1);
                        }
                        offset = ByteBuffer.wrap(bytes).getLong();
                        centralDirectoryOffset = offset;
                    }
                    // At least 32 bytes must precede the central directory to hold the leading
                    // 8-byte size field and the 24-byte trailer read below.
                    if (centralDirectoryOffset < 32L) {
                        throw new ApkReadException(UiStringHelper.appendDecodedLongAndBuild("", new StringBuilder(), centralDirectoryOffset));
                    }
                    // The 24 bytes just before the central directory hold the block size (8 bytes)
                    // followed by the 16-byte magic.
                    channel.position(centralDirectoryOffset - 24L);
                    ByteBuffer bufRecordSizeAndSignature = ByteBuffer.allocate(24);
                    channel.read(bufRecordSizeAndSignature);
                    bufRecordSizeAndSignature.order(ByteOrder.LITTLE_ENDIAN);
                    // 校验签名块魔数
                    if (bufRecordSizeAndSignature.getLong(8) != 2334950737559900225L || bufRecordSizeAndSignature.getLong(16) != 3617552046287187010L) {
                        throw new ApkReadException(StringHelper.getString(""));
                    }
                    long beginning = bufRecordSizeAndSignature.getLong(0);
                    // The stored size counts everything after the leading size field, so it must
                    // cover at least the 24-byte trailer and stay small enough that adding 8 still
                    // fits an int buffer.
                    if (beginning < bufRecordSizeAndSignature.capacity() || beginning > 2147483639L) {
                        // 签名块大小不合法
                        throw new ApkReadException(UiStringHelper.appendDecodedLongAndBuild("", new StringBuilder(), beginning));
                    }
                    int zip64EocdrSizeInclLeadingFields;
                    // Total block length adds the leading 8-byte size field: a stored size of 4088
                    // gives 4096 bytes, starting at centralDirectoryOffset - 4096.
                    zip64EocdrSizeInclLeadingFields = (int) (8 + beginning);
                    long zip64EocdrOffset;
                    zip64EocdrOffset = centralDirectoryOffset - zip64EocdrSizeInclLeadingFields;
                    if (zip64EocdrOffset < 0) {
                        // 签名块起始偏移不合法
                        throw new ApkReadException(UiStringHelper.appendDecodedLongAndBuild("", new StringBuilder(), zip64EocdrOffset));
                    }
                    channel.position(zip64EocdrOffset);
                    ByteBuffer buf = ByteBuffer.allocate(zip64EocdrSizeInclLeadingFields);
                    channel.read(buf);
                    buf.order(ByteOrder.LITTLE_ENDIAN);
                    long zip64EocdrSizeFromBuf = buf.getLong(0);
                    // The leading and trailing copies of the size must agree, otherwise the block
                    // is rejected.
                    if (zip64EocdrSizeFromBuf != beginning) {
                        // 不匹配
                        throw new ApkReadException(StringHelper.getString("") + zip64EocdrSizeFromBuf + StringHelper.getString("") + beginning);
                    }
                    // The pair holds the whole block as a little-endian buffer and the file offset
                    // where the block begins.
                    return new Pair2<>(buf, zip64EocdrOffset);
                }
            }
            read++;
        }
        // 未找到 EOCD 记录
        throw new IOException(StringHelper.getString(""));
    }

    /**
     * 判断rom类型
     */
    public static IdentifierProvider selectRomHandler(Context context) {
        // Tests run in a fixed order and the first match returns, so moving a check changes which
        // provider a device gets.
        String brand = Build.BRAND;
        if (brand.equals(StringHelper.getString(""))) {
            return new FallbackRomHandler();
        }
        int mode = DeviceChecker.flag;

        if (StringHelper.getString("").equalsIgnoreCase(Build.MANUFACTURER) || StringHelper.getString("").equalsIgnoreCase(brand) || StringHelper.getString("").equalsIgnoreCase(brand)) {
            return new WrappedRomHandler(new ReflectiveIdProvider());
        }

        // The reflective provider is chosen either for the first brand group when its static
        // method, class and instance are all set, or for the second group regardless of them.
        if (((Build.MANUFACTURER.equalsIgnoreCase(StringHelper.getString("")) || brand.equalsIgnoreCase(StringHelper.getString("")) || brand.equalsIgnoreCase(StringHelper.getString("")))
                && (ReflectiveIdProvider.getIdMethod != null && ReflectiveIdProvider.implClass != null && ReflectiveIdProvider.implInstance != null))
                || (StringHelper.getString("").equalsIgnoreCase(Build.MANUFACTURER) || StringHelper.getString("").equalsIgnoreCase(brand))) {
            return new ReflectiveIdProvider();
        }

        // Depends on a flag held by AuthorityRomHandler that this method only reads.
        if (AuthorityRomHandler.supported.get()) {
            return new AuthorityRomHandler();
        }

        // The two DeviceChecker results choose between these two handlers; when isPassed is false
        // neither applies and the chain continues.
        if (DeviceChecker.isPassed() && DeviceChecker.isImplemented()) {
            return new ManufacturerHandler();
        }

        if (DeviceChecker.isPassed() && !DeviceChecker.isImplemented()) {
            return new PrimaryRomHandler();
        }

        if (StringHelper.getString("").equalsIgnoreCase(Build.MANUFACTURER)) {
            return new ManufacturerHandler();
        }

        // Remaining brands go through the rest of the chain, which may return null.
        return createRomHandlerInternal(context, brand);
    }

    /**
     * On SDK levels above P this always returns a provider, ending with UnknownDeviceHandler; on P
     * and below it returns null unless one of the brand checks or the ManufacturerHandler check
     * matches.
     */
    private static IdentifierProvider createRomHandlerInternal(Context context, String brand) {
        if ((StringHelper.getString("").equalsIgnoreCase(Build.MANUFACTURER) || StringHelper.getString("").equalsIgnoreCase(brand))) {
            return new WrappedRomHandler(null);
        }

        // The English locale keeps the lowercase comparison independent of the device language.
        if (brand.toLowerCase(Locale.ENGLISH).contains(StringHelper.getString(""))) {
            return new BrandRomHandler();
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (StringHelper.getString("").equalsIgnoreCase(brand) || StringHelper.getString("").equalsIgnoreCase(Build.MANUFACTURER)) {
                return new ManufacturerRomHandler();
            }
            if (Build.MANUFACTURER.trim().toUpperCase().contains(StringHelper.getString(""))) {
                return new SdkTextRomHandler();
            }

            boolean fingerprintMatched = false;
            String fingerPrint = Build.FINGERPRINT;
            // When Build.FINGERPRINT is empty, the same test runs against a system property value
            // that is fetched once and kept in PropertyCache.cache.
            if (!TextUtils.isEmpty(fingerPrint)) {
                fingerprintMatched = fingerPrint.contains(StringHelper.getString(""));
            } else {
                // 先查缓存，没有再读取并缓存
                String key = StringHelper.getString("");
                Map<String, Object> cache = PropertyCache.cache;
                Object value = cache.get(key);
                if (value == null) {
                    value = PropertyCache.flag.getProperty(key);
                    if (value != null) {
                        // Only non-null values are cached, so a missing property is looked up
                        // again on every call.
                        cache.put(key, value);
                    }
                }
                String propertyValue = (String) value;
                if (!TextUtils.isEmpty(propertyValue) && propertyValue.contains(StringHelper.getString(""))) {
                    fingerprintMatched = true;
                }
            }
            if (fingerprintMatched) {
                return new FingerprintRomHandler();
            }

            if (Build.MANUFACTURER.trim().toUpperCase().contains(StringHelper.getString(""))) {
                return new DefaultDeviceHandler();
            }

            // A context-based handler is used only if it reports support; otherwise
            // UnknownDeviceHandler is the catch-all.
            DeviceHandler<ProviderInfo2> handler = new ContextDeviceHandler(context);
            if (handler.isSupported(context)) {
                return handler;
            }

            return new UnknownDeviceHandler();
        }

        boolean canAdImpl = false;
        try {
            // Class presence is probed by name; a missing class or any other error leaves
            // canAdImpl false.
            Class idSupplierImpl = Class.forName(StringHelper.getString(""));
            String className = idSupplierImpl.getName();
            canAdImpl = className.length() > 0;
        } catch (Exception ignored) {
        }

        // ManufacturerHandler is picked only when that class is absent and the handler's own
        // install check passes; otherwise the method returns null.
        if (!canAdImpl && ManufacturerHandler.isInstalled(context)) {
            return new ManufacturerHandler();
        }

        return null;
    }

    /**
     * parse extra field
     */
    public static Map<Integer, ByteBuffer> parseExtraFields(ByteBuffer zip64EocdrBuf) throws ApkReadException {
        // Entry lengths and ids are read as little-endian, so a buffer in the other order is
        // refused rather than misread.
        if (zip64EocdrBuf.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }

        // 可变字段
        int variableLengthFieldsStartInBuf = 8;
        // Entries sit between the 8-byte leading size and the 24-byte trailer; a 4096-byte block
        // gives the range 8 to 4072.
        int variableLengthFieldsEndInBuf = zip64EocdrBuf.capacity() - 24;
        if (variableLengthFieldsEndInBuf < variableLengthFieldsStartInBuf) {
            throw new IllegalArgumentException(StringHelper.getString("") + variableLengthFieldsEndInBuf + StringHelper.getString("") + variableLengthFieldsStartInBuf);
        }
        if (variableLengthFieldsEndInBuf > zip64EocdrBuf.capacity()) {
            throw new IllegalArgumentException(StringHelper.getString("") + variableLengthFieldsEndInBuf + StringHelper.getString("") + zip64EocdrBuf.capacity());
        }

        // 可变字段
        ByteBuffer variableLengthFields;
        // The caller's position and limit are restored in finally, so the input buffer keeps its
        // state, while the slice still shares its bytes.
        int originalPosition = zip64EocdrBuf.position();
        int originalLimit = zip64EocdrBuf.limit();
        try {
            zip64EocdrBuf.position(0);
            zip64EocdrBuf.limit(variableLengthFieldsEndInBuf);
            zip64EocdrBuf.position(variableLengthFieldsStartInBuf);
            variableLengthFields = zip64EocdrBuf.slice();
            variableLengthFields.order(zip64EocdrBuf.order());
        } finally {
            zip64EocdrBuf.position(0);
            zip64EocdrBuf.limit(originalLimit);
            zip64EocdrBuf.position(originalPosition);
        }

        // 扩展字段
        Map<Integer, ByteBuffer> result = new LinkedHashMap<>();
        int fieldIndex = 0;
        while (variableLengthFields.hasRemaining()) {
            fieldIndex++;
            // Each entry begins with an 8-byte length; fewer remaining bytes means a truncated
            // entry, reported with its 1-based index.
            if (variableLengthFields.remaining() < 8) {
                throw new ApkReadException(UiStringHelper.appendDecodedIntAndBuild("", new StringBuilder(), fieldIndex));
            }
            long fieldSize = variableLengthFields.getLong();
            // The length includes the 4-byte id, so values below 4 cannot hold one, and values
            // beyond int range cannot be sliced.
            if (fieldSize < 4 || fieldSize > Integer.MAX_VALUE) {
                throw new ApkReadException(StringHelper.getString("") + fieldIndex + StringHelper.getString("") + fieldSize);
            }

            // The next entry starts after this entry's length field plus the length, e.g. position
            // 8 after the length read with length 12 gives 20.
            int nextFieldOffset = variableLengthFields.position() + (int) fieldSize;
            if ((int) fieldSize > variableLengthFields.remaining()) {
                throw new ApkReadException(StringHelper.getString("") + fieldIndex + StringHelper.getString("") + fieldSize + StringHelper.getString("") + variableLengthFields.remaining());
            }
            int fieldId = variableLengthFields.getInt();
            ByteBuffer fieldData = getByteBuffer(variableLengthFields, (int) fieldSize - 4);
            // A repeated id overwrites the earlier value but keeps the earlier entry's place in
            // the LinkedHashMap order.
            result.put(fieldId, fieldData);

            // Setting the position explicitly keeps the walk aligned on entry boundaries,
            // independent of how far getByteBuffer advanced it.
            variableLengthFields.position(nextFieldOffset);
        }
        return result;
    }

    /**
     * 获取buffer
     */
    private static ByteBuffer getByteBuffer(ByteBuffer buffer, int sizeBytes) {
        // Returns a slice of the next sizeBytes bytes sharing content with buffer, then moves
        // buffer past them and puts its limit back.
        if (sizeBytes < 0) {
            throw new IllegalArgumentException(UiStringHelper.appendDecodedIntAndBuild("", new StringBuilder(), sizeBytes));
        }
        int originalLimit = buffer.limit();
        int position = buffer.position();
        int limit = position + sizeBytes;
        // limit < position catches int overflow of position + sizeBytes; going past the current
        // limit means too few bytes remain.
        if ((limit < position) || (limit > originalLimit)) {
            throw new BufferUnderflowException();
        }
        buffer.limit(limit);
        try {
            ByteBuffer result = buffer.slice();
            result.order(buffer.order());
            buffer.position(limit);
            return result;
        } finally {
            buffer.limit(originalLimit);
        }
    }

    /**
     * 发送请求
     *
     * @param network  network
     * @param url      请求的url地址
     * @param postData 要发送的数据
     */
    public static void postRequest(final Network network, final String url, final String postData, final ResultCallback callback) {
        // Results come only through callback; if onSuccess itself throws, the catch below also
        // calls onError.
        if (url == null) {
            callback.onError();
            return;
        }

        HttpsURLConnection urlConnection = null;
        OutputStream output = null;
        InputStream input = null;

        try {
            // A given Network, such as one from NetworkMonitor2, binds the connection to it; null
            // uses the default route.
            if (network != null) {
                // The cast means only HTTPS connections pass; any other connection type throws and
                // is reported through onError.
                urlConnection = (HttpsURLConnection) network.openConnection(new URL(url));
            } else {
                urlConnection = (HttpsURLConnection) new URL(url).openConnection();
            }
            if (urlConnection == null) {
                callback.onError();
                return;
            }
            urlConnection.setRequestMethod(StringHelper.getString(""));
            urlConnection.setConnectTimeout(10 * 1000);
            urlConnection.setReadTimeout(10 * 1000);
            urlConnection.setDoInput(true);
            //不使用缓存
            urlConnection.setDefaultUseCaches(false);
            // A body is sent only when postData is non-null, encoded with the platform default
            // charset.
            if (postData != null) {
                urlConnection.setDoOutput(true);
                //获得输出流
                output = urlConnection.getOutputStream();
                output.write(postData.getBytes());
                output.flush();
            }
            urlConnection.connect();

            final int responseCode = urlConnection.getResponseCode();
            // Only status 200 counts as success; any other code, including other 2xx codes, goes
            // to onError without reading the body.
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                input = urlConnection.getInputStream();
                byte[] buffer = new byte[2048];
                int len = 0;
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                while ((len = input.read(buffer)) > 0) {
                    result.write(buffer, 0, len);
                }
                // The response is read to end of stream and decoded as UTF-8.
                callback.onSuccess(new String(result.toByteArray(), StandardCharsets.UTF_8));
            } else {
                callback.onError();
            }
        } catch (Throwable ignored) {
            callback.onError();
        } finally {
            // A failure while closing output or input is rethrown as RuntimeException from
            // finally, after the callback has already run.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }


    /**
     * 回调接口定义
     */
    public interface ResultCallback {
        /**
         * 服务端返回的数据
         */
        void onSuccess(String result);

        /**
         * 请求异常结果
         */
        void onError();
    }

    /**
     * Only errorCode reaches the callback; throwable, the int and filterResult are ignored, and
     * null is passed as the second argument.
     */
    public static void reportInitFailure(BDConvertLifecycleCallback callback, int errorCode, Throwable throwable, int unused, Object filterResult) {
        callback.onInitFailure(errorCode, null);
    }
}
