/*
 * Holds the settings of one image request. A flags bitmask records which fields were set
 * explicitly, so apply copies only those fields from another instance. Each mutator first checks
 * isLocked: if it is set, the change goes to a clone and the clone is returned; if not, this
 * instance is changed and returned through assertNotLocked. clone copies the options and the
 * transformation map into fresh containers and clears both lock flags. equals and hashCode cover
 * the same fields, so equal instances hash alike.
 */
package app.download.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.util.Map;

public class RequestOptions implements Cloneable {
    /**
     * Default AUTOMATIC. setDiskCacheStrategy replaces it and sets bit 4.
     */
    @NonNull
    public CachePolicy diskCacheStrategy = CachePolicy.AUTOMATIC;
    @Nullable
    public Drawable errorPlaceholder;
    /**
     * Kept exclusive with errorPlaceholder: error and apply zero one of the pair when they set the
     * other, with bit 32 for the id and bit 16 for the drawable.
     */
    public int errorId;
    @Nullable
    public Drawable fallbackDrawable;
    public int fallbackId;
    public boolean isLocked;
    public boolean isLockedForever;
    public boolean isMemoryCacheable;
    /**
     * If this is false when apply finishes, apply clears every transformation and the required
     * flag.
     */
    public boolean isTransformationAllowed = true;
    public boolean isTransformationRequired;
    public boolean onlyRetrieveFromCache;
    @Nullable
    public Drawable placeholderDrawable;
    public int placeholderId;
    @NonNull
    public Priority priority = Priority.NORMAL;
    @NonNull
    public CacheKey2 signature = EmptyKey.INSTANCE;
    @Nullable
    public Resources.Theme theme;
    public boolean useAnimationPool;
    public boolean useMemoryCache = true;
    /**
     * -1 in both fields means no override size. override sets both fields and bit 512.
     */
    public int overrideWidth = -1;
    public int overrideHeight = -1;

    @Override
    @CheckResult
    public RequestOptions clone() {
        try {
            RequestOptions requestOptions = (RequestOptions) super.clone();
            // super.clone copies fields shallowly, so options and transformations get fresh
            // containers holding the same entries. Without this, the copy and the original would
            // change one shared map.
            Options options = new Options();
            requestOptions.options = options;
            options.merge(this.options);
            CachedHashCodeArrayMap<Class<?>, Transformation<?>> transformationsCopy = new CachedHashCodeArrayMap<>();
            requestOptions.transformations = transformationsCopy;
            transformationsCopy.putAll(this.transformations);
            // The copy starts unlocked, so the caller's pending change can be applied to it.
            requestOptions.isLockedForever = false;
            requestOptions.isLocked = false;
            return requestOptions;
        } catch (CloneNotSupportedException e) {
            // Only reachable if Object.clone refuses, which it does not for a Cloneable class.
            // Wrapping it keeps clone free of checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Bits for explicitly set fields, read by apply through isSet: 2 size multiplier, 4 disk cache
     * strategy, 8 priority, 16/32 error drawable/id, 64/128 fallback drawable/id, 256 memory
     * cache, 512 override size, 1024 signature, 2048 transformations, 4096 resource class,
     * 8192/16384 placeholder drawable/id, 32768 theme, 65536 transformation allowed, 131072
     * transformation required, 262144 cache only, 524288 memory cacheable, 1048576 animation pool.
     */
    public int flags;
    public float sizeMultiplier = 1.0f;
    @NonNull
    public Options options = new Options();
    @NonNull
    public Map<Class<?>, Transformation<?>> transformations = new CachedHashCodeArrayMap<>();
    @NonNull
    public Class<?> resourceClass = Object.class;
    public boolean isTransformationCacheable = true;

    /**
     * Stores the downsample strategy under ScaleType.OPTION, then registers the transformation
     * with isRequired false, which leaves isTransformationRequired and bit 131072 as they were.
     */
    @NonNull
    public final RequestOptions optionalTransform(@NonNull ScaleType downsampleStrategy, @NonNull Transformation<Bitmap> transformation) {
        if (this.isLocked) {
            return clone().optionalTransform(downsampleStrategy, transformation);
        }
        Option option = ScaleType.OPTION;
        SdkUtils.requireNonNull(downsampleStrategy);
        // setOption could clone, but isLocked was ruled out above, so here it changes this
        // instance.
        setOption(option, downsampleStrategy);
        return applyTransform(transformation, false);
    }

    public static boolean isSet(int value, int flag) {
        // Example: isSet(2050, 2048) is true because 2050 = 2048 + 2, while isSet(2050, 4) is
        // false.
        return (value & flag) != 0;
    }

    /**
     * Same steps as optionalTransform, but registers with isRequired true, which also sets
     * isTransformationRequired and bit 131072.
     */
    @CheckResult
    @NonNull
    public final RequestOptions transform(@NonNull ScaleType downsampleStrategy, @NonNull Transformation<Bitmap> transformation) {
        if (this.isLocked) {
            return clone().transform(downsampleStrategy, transformation);
        }
        Option option = ScaleType.OPTION;
        SdkUtils.requireNonNull(downsampleStrategy);
        setOption(option, downsampleStrategy);
        return applyTransform(transformation, true);
    }

    /**
     * The last step of each mutator. It throws IllegalStateException when isLockedForever is set.
     */
    @NonNull
    public final RequestOptions assertNotLocked() {
        if (this.isLockedForever) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
        return this;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain that folds each field into the running result. Example: a
        // sizeMultiplier hash h and errorId 5 give h*31 + 5 before the error drawable is mixed in.
        int result = BitmapUtils.hashFloat(this.sizeMultiplier) * 31 + this.errorId;
        result = BitmapUtils.combineHash(this.errorPlaceholder, result) * 31 + this.fallbackId;
        result = BitmapUtils.combineHash(this.fallbackDrawable, result) * 31 + this.placeholderId;
        result = ((((((BitmapUtils.combineHash(this.placeholderDrawable, result) * 31 + (this.useMemoryCache ? 1 : 0)) * 31 + this.overrideWidth) * 31 + this.overrideHeight) * 31 + (this.isTransformationRequired ? 1 : 0)) * 31 + (this.isTransformationAllowed ? 1 : 0))
                * 31 + (this.onlyRetrieveFromCache ? 1 : 0)) * 31 + (this.isMemoryCacheable ? 1 : 0);
        result = BitmapUtils.combineHash(this.diskCacheStrategy, result);
        result = BitmapUtils.combineHash(this.priority, result);
        result = BitmapUtils.combineHash(this.options, result);
        result = BitmapUtils.combineHash(this.transformations, result);
        result = BitmapUtils.combineHash(this.resourceClass, result);
        result = BitmapUtils.combineHash(this.signature, result);
        return BitmapUtils.combineHash(this.theme, result);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RequestOptions) {
            RequestOptions requestOptions = (RequestOptions) obj;
            // Compares the same fields that hashCode mixes. Float.compare makes NaN equal to NaN
            // and 0.0f differ from -0.0f. flags, the lock fields, useAnimationPool and
            // isTransformationCacheable are not compared.
            if (Float.compare(requestOptions.sizeMultiplier, this.sizeMultiplier) == 0 && this.errorId == requestOptions.errorId && BitmapUtils.equalsNullSafe(this.errorPlaceholder, requestOptions.errorPlaceholder) && this.fallbackId == requestOptions.fallbackId && BitmapUtils.equalsNullSafe(this.fallbackDrawable, requestOptions.fallbackDrawable) && this.placeholderId == requestOptions.placeholderId && BitmapUtils.equalsNullSafe(this.placeholderDrawable, requestOptions.placeholderDrawable) && this.useMemoryCache == requestOptions.useMemoryCache && this.overrideWidth == requestOptions.overrideWidth && this.overrideHeight == requestOptions.overrideHeight && this.isTransformationAllowed == requestOptions.isTransformationAllowed && this.isTransformationRequired == requestOptions.isTransformationRequired && this.onlyRetrieveFromCache == requestOptions.onlyRetrieveFromCache && this.isMemoryCacheable == requestOptions.isMemoryCacheable && this.diskCacheStrategy.equals(requestOptions.diskCacheStrategy) && this.priority == requestOptions.priority && this.options.equals(requestOptions.options) && this.transformations.equals(requestOptions.transformations) && this.resourceClass.equals(requestOptions.resourceClass) && BitmapUtils.equalsNullSafe(this.signature, requestOptions.signature) && BitmapUtils.equalsNullSafe(this.theme, requestOptions.theme)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public RequestOptions lock() {
        // Sets both lock flags. The throw below is reached only when isLockedForever is true while
        // isLocked is false.
        if (!this.isLockedForever || this.isLocked) {
            this.isLocked = true;
            this.isLockedForever = true;
            return this;
        }
        throw new IllegalStateException(StringHelper.getString(""));
    }

    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull RequestOptions other) {
        // Copies only the fields whose bits are set in other.flags, so defaults left untouched in
        // other never overwrite values set here. Example: other.flags = 8 copies priority and
        // nothing else.
        if (this.isLocked) {
            return clone().apply(other);
        }
        if (isSet(other.flags, 2)) {
            this.sizeMultiplier = other.sizeMultiplier;
        }
        if (isSet(other.flags, 262144)) {
            this.onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }
        if (isSet(other.flags, 1048576)) {
            this.useAnimationPool = other.useAnimationPool;
        }
        if (isSet(other.flags, 4)) {
            this.diskCacheStrategy = other.diskCacheStrategy;
        }
        if (isSet(other.flags, 8)) {
            this.priority = other.priority;
        }
        if (isSet(other.flags, 16)) {
            // A drawable and an id for the same slot exclude each other. Taking other's error
            // drawable zeroes errorId and clears bit 32, since -33 is ~32. If other also set bit
            // 32, the next block then replaces the drawable with the id.
            this.errorPlaceholder = other.errorPlaceholder;
            this.errorId = 0;
            this.flags &= -33;
        }
        if (isSet(other.flags, 32)) {
            this.errorId = other.errorId;
            this.errorPlaceholder = null;
            this.flags &= -17;
        }
        if (isSet(other.flags, 64)) {
            this.fallbackDrawable = other.fallbackDrawable;
            this.fallbackId = 0;
            this.flags &= -129;
        }
        if (isSet(other.flags, 128)) {
            this.fallbackId = other.fallbackId;
            this.fallbackDrawable = null;
            this.flags &= -65;
        }
        if (isSet(other.flags, 256)) {
            this.useMemoryCache = other.useMemoryCache;
        }
        if (isSet(other.flags, 512)) {
            this.overrideHeight = other.overrideHeight;
            this.overrideWidth = other.overrideWidth;
        }
        if (isSet(other.flags, 1024)) {
            this.signature = other.signature;
        }
        if (isSet(other.flags, 4096)) {
            this.resourceClass = other.resourceClass;
        }
        if (isSet(other.flags, 8192)) {
            // -16385 is ~16384 and -8193 is ~8192. The placeholder drawable and id cancel each
            // other the same way the error and fallback pairs do.
            this.placeholderDrawable = other.placeholderDrawable;
            this.placeholderId = 0;
            this.flags &= -16385;
        }
        if (isSet(other.flags, 16384)) {
            this.placeholderId = other.placeholderId;
            this.placeholderDrawable = null;
            this.flags &= -8193;
        }
        if (isSet(other.flags, 32768)) {
            this.theme = other.theme;
        }
        if (isSet(other.flags, 65536)) {
            this.isTransformationAllowed = other.isTransformationAllowed;
        }
        if (isSet(other.flags, 131072)) {
            this.isTransformationRequired = other.isTransformationRequired;
        }
        if (isSet(other.flags, 2048)) {
            // Merges rather than replaces: classes that other sets are overwritten, and entries
            // already here for other classes stay.
            this.transformations.putAll(other.transformations);
            this.isTransformationCacheable = other.isTransformationCacheable;
        }
        if (isSet(other.flags, 524288)) {
            this.isMemoryCacheable = other.isMemoryCacheable;
        }
        // Runs after every copy, so a disallow coming from either instance wipes all
        // transformations and clears bits 2048 and 131072, since -2049 and -131073 are their
        // complements.
        if (!this.isTransformationAllowed) {
            this.transformations.clear();
            this.flags &= -2049;
            this.isTransformationRequired = false;
            this.flags &= -131073;
            this.isTransformationCacheable = true;
        }
        // OR-ing other's bits last keeps a bit set for every field copied from other. A bit
        // cleared above stays cleared unless other had it too.
        this.flags |= other.flags;
        // Options are merged whatever the flags say, because setOption sets no bit.
        this.options.merge(other.options);
        return assertNotLocked();
    }

    @CheckResult
    @NonNull
    public RequestOptions error(@DrawableRes int resourceId) {
        if (this.isLocked) {
            return clone().error(resourceId);
        }
        // Setting an id drops any error drawable and its bit 16, the same way apply handles the
        // pair.
        this.errorId = resourceId;
        this.flags |= 32;
        this.errorPlaceholder = null;
        this.flags &= -17;
        return assertNotLocked();
    }

    @CheckResult
    @NonNull
    public RequestOptions override(int height, int width) {
        if (this.isLocked) {
            return clone().override(height, width);
        }
        this.overrideHeight = height;
        this.overrideWidth = width;
        this.flags |= 512;
        return assertNotLocked();
    }

    @CheckResult
    @NonNull
    public RequestOptions setResourceClass(@NonNull Class<?> resourceClass) {
        if (this.isLocked) {
            return clone().setResourceClass(resourceClass);
        }
        SdkUtils.requireNonNull(resourceClass);
        this.resourceClass = resourceClass;
        this.flags |= 4096;
        return assertNotLocked();
    }

    @CheckResult
    @NonNull
    public RequestOptions setPriority(@NonNull Priority priority) {
        if (this.isLocked) {
            return clone().setPriority(priority);
        }
        SdkUtils.requireNonNull(priority);
        this.priority = priority;
        this.flags |= 8;
        return assertNotLocked();
    }

    @CheckResult
    @NonNull
    public RequestOptions setDiskCacheStrategy(@NonNull CachePolicy strategy) {
        if (this.isLocked) {
            return clone().setDiskCacheStrategy(strategy);
        }
        SdkUtils.requireNonNull(strategy);
        this.diskCacheStrategy = strategy;
        this.flags |= 4;
        return assertNotLocked();
    }

    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean skip) {
        if (this.isLocked) {
            return clone().skipMemoryCache(true);
        }
        this.useMemoryCache = !skip;
        this.flags |= 256;
        return assertNotLocked();
    }

    @CheckResult
    @NonNull
    public RequestOptions signature(@NonNull CacheKey2 signature) {
        if (this.isLocked) {
            return clone().signature(signature);
        }
        SdkUtils.requireNonNull(signature);
        this.signature = signature;
        this.flags |= 1024;
        return assertNotLocked();
    }

    @CheckResult
    @NonNull
    public RequestOptions setUseAnimationPool(boolean useAnimationPool) {
        if (this.isLocked) {
            return clone().setUseAnimationPool(useAnimationPool);
        }
        this.useAnimationPool = useAnimationPool;
        this.flags |= 1048576;
        return assertNotLocked();
    }

    @CheckResult
    @NonNull
    public <T> RequestOptions setOption(@NonNull Option<T> option, @NonNull T t) {
        if (this.isLocked) {
            return clone().setOption(option, t);
        }
        SdkUtils.requireNonNull(option);
        SdkUtils.requireNonNull(t);
        this.options.map.put(option, t);
        return assertNotLocked();
    }

    @NonNull
    public final RequestOptions applyTransform(@NonNull Transformation<Bitmap> transformation, boolean isRequired) {
        if (this.isLocked) {
            return clone().applyTransform(transformation, isRequired);
        }
        BitmapDrawableTransformation bitmapDrawableTransformation = new BitmapDrawableTransformation(transformation, isRequired);
        putTransformation(Bitmap.class, transformation, isRequired);
        putTransformation(Drawable.class, bitmapDrawableTransformation, isRequired);
        // The same wrapper instance as for Drawable. The raw cast lets it be stored under the
        // BitmapDrawable key.
        putTransformation(BitmapDrawable.class, (Transformation) bitmapDrawableTransformation, isRequired);
        putTransformation(ImageWrapper.class, new BitmapDrawableTransformation2(transformation), isRequired);
        return assertNotLocked();
    }

    @NonNull
    public final <T> RequestOptions putTransformation(@NonNull Class<T> cls, @NonNull Transformation<T> transformation, boolean isRequired) {
        if (this.isLocked) {
            return clone().putTransformation(cls, transformation, isRequired);
        }
        SdkUtils.requireNonNull(cls);
        SdkUtils.requireNonNull(transformation);
        this.transformations.put(cls, transformation);
        this.flags |= 2048;
        this.isTransformationAllowed = true;
        this.flags |= 65536;
        // False after any put. apply sets it back to true only when transformations end up
        // disallowed.
        this.isTransformationCacheable = false;
        if (isRequired) {
            this.flags |= 131072;
            this.isTransformationRequired = true;
        }
        return assertNotLocked();
    }
}
