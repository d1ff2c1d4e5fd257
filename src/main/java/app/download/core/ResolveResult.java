package app.download.core;

/** Whether the app of a download is installed: 0 not installed, 1 installed in an older version, 2 installed in this version or newer. */
public class ResolveResult {
    public final int state;

    public ResolveResult(int state) {
        this.state = state;
    }

    /** The app is installed in the version the download brings, or a newer one. */
    public boolean isSuccess() {
        return state == 2;
    }
}
