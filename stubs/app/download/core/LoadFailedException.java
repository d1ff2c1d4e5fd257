// Stand-in for the image library's load failure: what was tried and the causes of each failure.
package app.download.core;

import java.util.Collections;
import java.util.List;

/**
 * Unchecked here, where GlideException is a checked exception.
 */
public class LoadFailedException extends RuntimeException {
    public final List<Throwable> causes;

    public LoadFailedException(String detailMessage, List<Throwable> causes) {
        super(detailMessage);
        this.causes = causes == null ? Collections.<Throwable>emptyList() : causes;
    }
}
