/*
 * Lazily creates one shared SharedHolder, which owns a BaseRecord exposed through the store field
 * typed as StateDrawables.
 */
package app.download.core;

public class SharedHolder {
    public static SharedHolder sInstance;
    public final StateDrawables store;

    public SharedHolder() {
        this.store = new BaseRecord();
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static SharedHolder getInstance() {
        if (sInstance == null) {
            synchronized (SharedHolder.class) {
                if (sInstance == null) {
                    sInstance = new SharedHolder();
                }
            }
        }
        return sInstance;
    }
}
