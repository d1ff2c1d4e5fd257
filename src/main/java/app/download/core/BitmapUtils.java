/*
 * Static helpers for bitmap memory sizing, hashing, hex formatting, null-safe equality, collection
 * building and main-thread checks. bytesToHex writes into one shared 64-char buffer while holding
 * a lock on that buffer. The thread checks compare the calling thread's Looper with the main
 * Looper.
 */
package app.download.core;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

public final class BitmapUtils {
    /**
     * Lookup table indexed by nibble value, 0 to 15, in bytesToHex.
     */
    public static final char[] hexDigits = StringHelper.getString("")
            .toCharArray();

    /**
     * Shared output buffer whose 64 chars hold the hex of at most 32 bytes; every caller must lock
     * on it while using it.
     */
    public static final char[] hexBuffer = new char[64];

    /**
     * Returns the raw pixel byte count width * height * bytes per pixel, so a 100 by 50 RGB_565
     * bitmap gives 100 * 50 * 2 = 10000.
     */
    public static int getBitmapByteSize(int width, int height, @Nullable Bitmap.Config config) {
        int bytesPerPixel = 4;
        // Treat a missing config as ARGB_8888
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        switch (config) {
            case ALPHA_8:
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case RGBA_F16:
                bytesPerPixel = 8;
                break;
            case ARGB_8888:
            // Any config not listed above also counts as four bytes per pixel.
            default:
                bytesPerPixel = 4;
        }

        return width * height * bytesPerPixel;
    }

    /**
     * Seeds with 17 and folds in the raw float bits once, so equal bit patterns hash equally while
     * 0.0f and -0.0f hash differently.
     */
    public static int hashFloat(float val) {
        int floatBits = Float.floatToIntBits(val);

        return 17 * 31 + floatBits;
    }

    @NonNull
    public static String bytesToHex(@NonNull byte[] bytes) {
        // Holding the lock while the String is built keeps another thread from overwriting digits
        // mid-copy.
        synchronized (hexBuffer) {
            char[] buffer = hexBuffer;

            for (int i = 0; i < bytes.length; i++) {

                // Masking with 0xFF turns a negative byte such as -1 into 255, so both nibble
                // indices stay in 0..15.
                int index = bytes[i] & 0xFF;
                // Get char using index
                buffer[i * 2] = hexDigits[index >>> 4];
                buffer[i * 2 + 1] = hexDigits[index & 0x0F];
            }

            return new String(buffer);
        }
    }

    /**
     * Throws IllegalArgumentException when called off the main thread and returns silently on it.
     */
    public static void assertMainThread() {

        if (!isMainThread()) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        }

    }

    /**
     * Works like equalsNullSafe, except that a Matcher2 in the first position decides the match
     * itself through matches, so the two arguments are not symmetric.
     */
    public static boolean equivalentObjects(@Nullable Object firstBait, @Nullable Object secondBait) {
        if (firstBait == null) return secondBait == null;
        if (firstBait instanceof Matcher2) {
            return ((Matcher2) firstBait).matches(secondBait);
        }
        return firstBait.equals(secondBait);
    }

    public static boolean equalsNullSafe(@Nullable Object one, @Nullable Object another) {
        return one == null ? another == null : one.equals(another);
    }

    @NonNull
    public static <T> Queue<T> newQueue(int size) {
        return new ArrayDeque<>(size);
    }

    /**
     * Returns the bitmap's allocated byte count, which can exceed its pixel size when a larger
     * buffer is reused. A recycled bitmap is refused with an IllegalStateException whose message
     * includes the bitmap, its width, height and config.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getBitmapAllocationSize(@NonNull Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(StringHelper.getString("")
                    + bitmap
                    + StringHelper.getString("")
                    + bitmap.getWidth()
                    + StringHelper.getString("")
                    + bitmap.getHeight()
                    + StringHelper.getString("")
                    + bitmap.getConfig());
        }
        // If getAllocationByteCount throws NullPointerException, the result is the height times
        // the row stride.
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            // Fall back to the row size when the allocation size can't be read
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    @NonNull
    public static <T> List<T> nonNullList(@NonNull Collection<T> items) {
        List<T> list = new ArrayList<>(items.size());
        for (T item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Folds one more element into a running hash as 31 * h plus the element's hash. A null element
     * adds 0, so combineHash(null, 1) is 31.
     */
    public static int combineHash(@Nullable Object obj, int target) {
        return 31 * target + (obj == null ? 0 : obj.hashCode());
    }

    public static boolean isNotMainThread() {
        return !isMainThread();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A dimension passes when it is positive or exactly Integer.MIN_VALUE; zero and other
     * negatives fail, so (0, 10) is invalid.
     */
    public static boolean isValidDimensions(int width, int height) {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }

}
