/*
 * Accumulates the time, in nanoseconds, that OkHttp calls spend in each phase: DNS, connect, TLS,
 * request headers and body, and response headers and body. Each start callback stores
 * System.nanoTime in a start field, and the matching end callback adds the elapsed time to a
 * duration field. Durations are added, not overwritten, so repeated phases within one listener's
 * lifetime sum up. Failed connects count as well. dnsEnd also logs the resolved addresses and
 * keeps the last host name and address list.
 */
package app.download.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求耗时统计
 *
 * @description 累计记录一次请求中各个阶段的耗时（纳秒）
 */
public class TimingEventListener extends EventListener {

    /**
     * 网络请求指标
     *
     * @description 网络请求中的各项指标（即可见这次请求中的各个阶段耗时）
     */
    public long dnsDuration;
    public long dnsStart;
    public long connectStart;
    public long connectDuration;
    public long secureConnectStart;
    public long secureConnectDuration;
    public long requestHeadersStart;
    public long requestHeadersDuration;
    public long requestBodyStart;
    public long requestBodyDuration;
    public long responseHeadersStart;
    public long responseHeadersDuration;
    public long responseBodyStart;
    public long responseBodyDuration;

    /**
     * Set by the most recent dnsEnd; stays null when no DNS lookup has finished, for example when
     * a pooled connection is reused.
     */
    public String host;
    public List<InetAddress> addresses;

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // A connectStart at 1,000,000 ns followed by connectEnd at 1,250,000 ns adds 250,000 ns.
        connectDuration += System.nanoTime() - connectStart;
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        // A failed attempt still adds its time, so connectDuration covers every connect attempt of
        // the call.
        super.connectFailed(call, inetSocketAddress, proxy, null, ioe);
        connectDuration += System.nanoTime() - connectStart;
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        connectStart = System.nanoTime();
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        // Builds the log text as a fixed prefix, each address followed by a separator, and a fixed
        // suffix.
        StringBuffer sb = new StringBuffer(StringHelper.getString(""));
        for (InetAddress inetAddress : inetAddressList) {
            sb.append(inetAddress.getHostAddress());
            sb.append(StringHelper.getString(""));
        }
        sb.append(StringHelper.getString(""));
        LogHub.debug(StringHelper.getString(""), StringHelper.getString("") + domainName + StringHelper.getString("") + sb.toString());
        // Measured after the logging, so the string building and the log call are counted in
        // dnsDuration.
        dnsDuration += System.nanoTime() - dnsStart;

        host = domainName;
        addresses = inetAddressList;
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        dnsStart = System.nanoTime();
    }


    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        // OkHttp reports body events only for requests that send a body, so bodyless requests
        // leave requestBodyDuration at 0.
        requestBodyDuration += System.nanoTime() - requestBodyStart;
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        requestBodyStart = System.nanoTime();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        requestHeadersDuration += System.nanoTime() - requestHeadersStart;
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        requestHeadersStart = System.nanoTime();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        // The end event follows the body being fully read or closed, so this includes the time the
        // caller spends consuming it.
        responseBodyDuration += System.nanoTime() - responseBodyStart;
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        responseBodyStart = System.nanoTime();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        responseHeadersDuration += System.nanoTime() - responseHeadersStart;
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        responseHeadersStart = System.nanoTime();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        // Reached only for TLS connections; plain HTTP leaves secureConnectDuration at 0.
        secureConnectDuration += System.nanoTime() - secureConnectStart;
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        secureConnectStart = System.nanoTime();
    }

}
