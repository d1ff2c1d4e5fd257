/*
 * Process-wide registry of Task2 objects keyed by identifier, held in a concurrent map behind a
 * lazily created singleton.
 */
package app.download.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadTaskManager {
    public static final String logTag = StringHelper.getString("");
    public static volatile DownloadTaskManager instance;
    public Map<String, Task2> tasks = new ConcurrentHashMap<>(30);

    public static DownloadTaskManager getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    public void removeTask(Task2 task2) {
        Task2 rmtask = tasks.remove(task2.getIdentifier());
        // Logs only when the identifier was present, so removing an unknown task is silent.
        if (rmtask != null) {
            LogHub.debug(logTag, StringHelper.getString(""), task2.getIdentifier(), tasks.size());
        }
    }
}
