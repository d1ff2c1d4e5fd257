/*
 * Binds ActivityHolder to a Logger3 host and adds nothing else.
 */
package app.download.core;

public class ActivityHolderImpl extends ActivityHolder<Logger3> {

    public ActivityHolderImpl(Logger3 host) {
        super(host);
    }

}
