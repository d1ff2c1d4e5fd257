// Stand-in for the ad SDK's listener of its bundled HTTP engine's call events: told when a call or a connection fails.
package com.bytedance.sdk.component.http.client.adapter;

import com.bytedance.sdk.component.net.core.Route;
import com.bytedance.sdk.component.net.core.Transaction;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

public interface EventListener2 {
    void callFailed(Transaction call, IOException ioe);

    void connectFailed(Transaction call, InetSocketAddress inetSocketAddress, Proxy proxy, Route route, IOException ioe);
}
