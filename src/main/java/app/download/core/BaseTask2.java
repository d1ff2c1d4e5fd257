package app.download.core;

public abstract class BaseTask2 {

    public TaskHost host;

    /** The ad request (ItemState) whose flow loaded this ad; InterstitialAdController sets it. */
    public Object parent;

    /** Detaches the ad from the request that loaded it, once it is handed on. */
    public void clear() {
        parent = null;
    }

    public int getFlags() {
        return 536870912;
    }

    public abstract void run();
}
