/*
 * Contract for turning a model and a target width and height into LoadData: a key for the source,
 * optional alternate keys, and the fetcher that produces the data. handles lets a caller skip a
 * loader before building anything, but buildLoadData may still return null.
 */
package app.download.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    boolean handles(@NonNull Model model);

    class LoadData<Data> {
        public final CacheKey2 sourceKey;
        public final List<CacheKey2> alternateKeys;
        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull CacheKey2 sourceKey, @NonNull DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<CacheKey2>emptyList(), fetcher);
        }

        public LoadData(@NonNull CacheKey2 sourceKey, @NonNull List<CacheKey2> alternateKeys, @NonNull DataFetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.alternateKeys = alternateKeys;
            this.fetcher = fetcher;
        }
    }
}
