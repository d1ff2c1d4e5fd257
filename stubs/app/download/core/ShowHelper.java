// Stand-in for the ad-download library's once-only prompt record: the server settings that switch it on are not delivered, so it is off.
package app.download.core;

public class ShowHelper {
    private static final ShowHelper INSTANCE = new ShowHelper();

    public static ShowHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isForced() {
        return false;
    }

    /** Whether the prompt of a download was shown already; nothing is recorded while the prompt is off. */
    public boolean isShown(long id, String extra) {
        return false;
    }
}
