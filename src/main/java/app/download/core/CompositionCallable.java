/*
 * Wraps a synchronous Lottie parse of a JSON stream in a Callable, so the composition can be built
 * on an executor thread and registered under cacheKey.
 */
package app.download.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class CompositionCallable implements Callable<LottieResult<LottieComposition>> {
    public final String cacheKey;
    public final InputStream stream;

    public CompositionCallable(InputStream inputStream, String key) {
        this.stream = inputStream;
        this.cacheKey = key;
    }

    @Override
    public LottieResult<LottieComposition> call() {
        return LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey);
    }
}
