// Stand-in for the image library's failure of one decode path: every decoder of it failed.
package app.download.core;

import java.util.List;

public class DecodeException extends LoadFailedException {
    public DecodeException(String detailMessage, List<Throwable> causes) {
        super(detailMessage, causes);
    }
}
