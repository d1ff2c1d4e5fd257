/*
 * Resolves host names for OkHttp by first asking IpSelector for a chosen IP for the host. If it
 * returns one, that value is resolved and used; otherwise OkHttp's system resolver answers.
 */
package com.kwad.sdk.core.network.client;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.ip.direct.IpSelector;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import app.download.core.StringHelper;

public final class DnsResolver implements Dns {
    public static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        String availableIp = IpSelector.getAvailableIp(hostname);
        if (!TextUtils.isEmpty(availableIp)) {
            // An UnknownHostException from resolving the selected value leaves lookup directly,
            // without falling back to SYSTEM.
            List asList = Arrays.asList(InetAddress.getAllByName(availableIp));
            if (asList != null && !asList.isEmpty()) {
                Logger2.d(StringHelper.getString(""), StringHelper.getString("") + asList);
                return asList;
            }
        } else {
            Logger2.d(StringHelper.getString(""), StringHelper.getString("") + SYSTEM.lookup(hostname));
        }
        // Reached when IpSelector gave nothing or its value resolved to an empty list.
        return SYSTEM.lookup(hostname);
    }
}
