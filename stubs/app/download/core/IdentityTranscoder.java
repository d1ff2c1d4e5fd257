// Stand-in for the image library's unit transcoder: hands the resource on unchanged.
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTranscoder<Z> implements ResourceTransformer<Z, Z> {
    @Nullable
    @Override
    public Resource<Z> transform(@NonNull Resource<Z> toTransform, @NonNull Options options) {
        return toTransform;
    }
}
