/*
 * Runnable that re-resolves every registered host, passes each result to DnsCacheUpdater, and then
 * signals completion.
 */
package app.download.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

public final class DnsRefreshTask implements Runnable {
    public final DnsCache owner;
    public final DnsCache.CompleteListener callback;

    public DnsRefreshTask(DnsCache owner, DnsCache.CompleteListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        for (String host : owner.hostRegistry.hosts) {
            try {
                // DnsCacheUpdater runs inline on this thread, so all updates finish before the
                // callback fires.
                new DnsCacheUpdater(owner, host, Arrays.asList(InetAddress.getAllByName(host)), null).run();
            } catch (UnknownHostException e) {
            }
        }
        // The callback may be null; completion is signaled even if every host failed.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
