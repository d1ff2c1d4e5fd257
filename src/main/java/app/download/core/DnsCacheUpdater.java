/*
 * Stores a new address list for a host in the owner's cache and persists the whole cache. Both
 * steps are skipped when the list is unchanged, and the optional listener is notified either way.
 */
package app.download.core;

import java.net.InetAddress;
import java.util.List;

public class DnsCacheUpdater implements Runnable {

    public final String hostname;
    public final List addresses;
    public final DnsCache.CompleteListener callback;

    @Override
    public void run() {
        List<InetAddress> oldAddresses = owner.hostCache.get(hostname);

        // 逐个比较新旧地址是否一致
        boolean r = false;
        // The lists count as equal only when both are non-null, have the same size and match
        // position by position. So the same addresses in another order, for example [a, b] versus
        // [b, a], count as a change.
        if (oldAddresses != null && addresses != null && oldAddresses.size() == addresses.size()) {
            r = true;
            for (int i = 0; i < oldAddresses.size(); i++) {
                if (!oldAddresses.get(i).getHostAddress().equals(((InetAddress) addresses.get(i)).getHostAddress())) {
                    r = false;
                    break;
                }
            }
        }

        // 仅当DNS解析结果发生变化时，才更新存储
        if (!r) {
            // A null new list, or a host with no cached entry, also counts as a change, so the put
            // and the save both happen.
            owner.hostCache.put(hostname, addresses);
            owner.fileStore.save(owner.hostCache);
        }

        if (callback != null) {
            callback.onComplete();
        }
    }

    public final DnsCache owner;

    public DnsCacheUpdater(DnsCache owner, String hostname, List addresses,
                    DnsCache.CompleteListener callback) {
        this.owner = owner;
        this.hostname = hostname;
        this.addresses = addresses;
        this.callback = callback;
    }
}
