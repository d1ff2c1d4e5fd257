/*
 * Maps raw download status codes to event types.
 */
package app.download.core;

public class StatusUtils {

    // 1 downloading, 2 paused, 3 ended (failed, finished or cancelled), 0 not started
    public static int toEventType(int status) {
        if (status == -2) {
            return 2;
        }
        if (status == -1 || status == -3 || status == -4) {
            return 3;
        }
        // Any other positive status gives 1, e.g. 4 gives 1, while 0 or an unlisted negative such
        // as -5 gives 0.
        return status > 0 ? 1 : 0;
    }
}
