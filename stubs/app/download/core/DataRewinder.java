// Stand-in for the image library's data rewinder: hands the same data out again from its start for each decoder.
package app.download.core;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface DataRewinder<T> {
    @NonNull
    T rewind() throws IOException;

    void cleanup();
}
