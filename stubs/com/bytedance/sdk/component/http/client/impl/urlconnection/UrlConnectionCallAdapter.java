// Stand-in for the ad SDK's UrlConnectionCallAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.impl.urlconnection;

public class UrlConnectionCallAdapter {
}
