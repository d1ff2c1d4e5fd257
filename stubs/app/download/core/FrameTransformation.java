// Stand-in for the image library's unit transformation: frames are shown as they are.
package app.download.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class FrameTransformation<T> implements Transformation<T> {
    public static final Transformation<?> DEFAULT = new FrameTransformation<>();

    @NonNull
    @Override
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FrameTransformation;
    }

    @Override
    public int hashCode() {
        return FrameTransformation.class.hashCode();
    }
}
