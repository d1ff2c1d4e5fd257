/*
 * Install check outcome wrapped around a state code, where only state 2 counts as success.
 */
package app.download.core;

// state: 0 not installed, 1 installed in an older version, 2 installed in this version or newer
public class ResolveResult {
    public final int state;

    public ResolveResult(int state) {
        this.state = state;
    }

    public boolean isSuccess() {
        return state == 2;
    }
}
