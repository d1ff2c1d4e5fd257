// Stand-in for the ad SDK's embedded file downloader listener (obfuscated name): hears of a task's error and completion.
package com.kwad.framework.filedownloader;

public abstract class m {
    /** The task ended in error. */
    public void a(a_2 task, Throwable error) {
    }

    /** The task completed. */
    public void c(a_2 task) {
    }
}
