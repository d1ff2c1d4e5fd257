// Stand-in for the ad SDK's RequestBody2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.urlconnection;

public class RequestBody2 {
}
