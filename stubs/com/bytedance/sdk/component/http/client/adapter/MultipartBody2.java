// Stand-in for the ad SDK's MultipartBody2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.http.client.adapter;

public class MultipartBody2 {
}
