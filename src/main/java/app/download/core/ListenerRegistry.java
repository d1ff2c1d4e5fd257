/*
 * Lazily creates one process-wide registry that holds a list of Listener objects; the Listener
 * interface declares no methods.
 */
package app.download.core;

import java.util.ArrayList;

public class ListenerRegistry {
    public ArrayList<ListenerRegistry.Listener> items = new ArrayList<>();

    public static volatile ListenerRegistry instance;

    public interface Listener {

    }

    /**
     * Double-checked locking: the volatile field publishes the instance to other threads. The
     * second null check under the class lock stops two threads from each creating one.
     */
    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }


}
