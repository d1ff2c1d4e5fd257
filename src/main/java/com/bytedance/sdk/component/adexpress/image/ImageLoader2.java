/*
 * Turns raw image bytes into content for an ImageView using an animated WebP drawable, a platform
 * ImageDecoder drawable or a bounded RGB_565 bitmap. load is the entry point: a GifView takes the
 * bytes directly, and otherwise the detected header type and the WebP animation-flag check choose
 * the loader. The drawable or bitmap is built on the calling thread, and only the final set call
 * is posted to the main handler, so these methods can be called off the main thread.
 * isAnimatedWebp depends on matchesAt and on the signature bytes built once at class load.
 */
package com.bytedance.sdk.component.adexpress.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.webp.drawable.WebpDrawable;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.image.core.decode.BitmapDecoder;
import com.bytedance.sdk.component.utils.ByteUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import app.download.core.StringHelper;

public class ImageLoader2 {
    /**
     * Built once via toBytes when the class loads. isAnimatedWebp compares it against the bytes at
     * offset + 12.
     */
    public static final byte[] signature = toBytes(StringHelper.getString(""));

    public static void loadWebp(final ImageView view, byte[] bytes, int maxWidth, int maxHeight) {
        // Bytes that WebpDrawable cannot decode fall back to loadBitmap with the same bounds.
        if (isWebp(bytes)) {
            final WebpDrawable drawable = WebpDrawable.create(ByteBuffer.wrap(bytes));
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    view.setImageDrawable(drawable);
                }
            });
        } else {
            loadBitmap(view, bytes, maxWidth, maxHeight);
        }
    }

    public static void loadBitmap(final ImageView view, byte[] bytes, int maxWidth, int maxHeight) {
        // Decodes within maxWidth by maxHeight using the view's scale type. RGB_565 drops alpha. A
        // null result leaves the view unchanged.
        final Bitmap bitmap = new BitmapDecoder(maxWidth, maxHeight, view.getScaleType(), Bitmap.Config.RGB_565, maxWidth, maxHeight).decode(bytes);
        if (bitmap != null) {
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    view.setImageBitmap(bitmap);
                }
            });
        }
    }

    public static void loadDecodedDrawable(final ImageView view, byte[] bytes, int maxWidth, int maxHeight) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            //Android 9.0 采用 ImageDecoder
            android.graphics.ImageDecoder.Source source = android.graphics.ImageDecoder.createSource(buffer);
            try {
                final android.graphics.drawable.Drawable drawable = android.graphics.ImageDecoder.decodeDrawable(source);
                ThreadUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // An animated drawable is started on the main thread before it is attached
                        // so that it plays.
                        if (drawable instanceof android.graphics.drawable.AnimatedImageDrawable) {
                            ((android.graphics.drawable.AnimatedImageDrawable) drawable).start();
                        }
                        view.setImageDrawable(drawable);
                    }
                });
            } catch (IOException ioe) {
                // A decode failure is only logged, and nothing is posted, so the view keeps its
                // previous content.
                LogUtils.d(ioe);
            }
        } else {
            //Android 较低版本采用 base decode
            loadBitmap(view, bytes, maxWidth, maxHeight);
        }
    }


    public static boolean isWebp(byte[] source) {
        // Null or empty input is rejected before WebpDrawable.canDecode is consulted.
        if (source != null) {
            if (source.length > 0) {
                return WebpDrawable.canDecode(source);
            }
        }
        return false;
    }

    /** 比对 offset + 12 处的签名以及 offset + 20 处的动画标志位 */
    public static boolean isAnimatedWebp(byte[] source, int offset) {
        int index = offset + 12;
        boolean header = false;
        boolean animatedFlag = false;
        // The catch turns a null source into false: matchesAt returns false for it, but
        // source.length then throws. A negative offset that fails inside matchesAt is handled the
        // same way.
        try {
            header = matchesAt(source, index, signature);
            index += 8;
            // A source too short to hold the flag byte returns false instead of indexing past the
            // end.
            if (source.length <= index) {
                return false;
            }
            // Only bit 0x02 is tested, so byte 0x12 passes and 0x10 fails.
            animatedFlag = (source[index] & 2) == 2;
        } catch (Throwable ignored) {
            LogUtils.d(ignored);
            return false;
        }
        // Both conditions must hold, so a signature mismatch with the bit set still returns false.
        return header && (animatedFlag);
    }

    public static boolean matchesAt(byte[] source, int offset, byte[] bytes) {
        // A pattern running past the end gives false. An empty pattern matches at any offset up to
        // source.length. A negative offset is not checked and can throw below.
        if (bytes == null || source == null || bytes.length + offset > source.length) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (source[i + offset] != bytes[i]) {
                return false;
            }
        }
        return true;
    }

    public static byte[] toBytes(String s) {
        try {
            return s.getBytes(StringHelper.getString(""));
        } catch (UnsupportedEncodingException ex) {
            // An unsupported charset yields a single zero byte instead of an exception.
            return new byte[1];
        }
    }

    /** 根据实际情况进行加载 */
    public static void load(ImageView view,byte[] bytes, int maxWidth, int maxHeight){
        // Any failure here, including a null array or a decode error, is swallowed and leaves the
        // view unchanged.
        try{
            if(view instanceof GifView){
                // gif
                ((GifView) view).setImageData(bytes, false);
            }else {
                // Only the first getHeaderLength bytes are inspected. copyOfRange pads with zeros
                // when the array is shorter than that.
                String actualMimeType = ByteUtils.detectType(Arrays.copyOfRange(bytes, 0, ByteUtils.getHeaderLength()));
                // A matching detected type goes to loadWebp. Otherwise the animation-flag check
                // sends the bytes to the ImageDecoder path, and everything else goes to the bitmap
                // path.
                if (TextUtils.equals(StringHelper.getString(""), actualMimeType)) {
                    loadWebp(view, bytes, maxWidth, maxHeight);
                } else if (isAnimatedWebp(bytes, 0)) {
                    loadDecodedDrawable(view, bytes, maxWidth, maxHeight);
                } else {
                    loadBitmap(view, bytes, maxWidth, maxHeight);
                }
            }
        }catch (Throwable th){
            th.getMessage();
        }
    }
}
