// Stand-in for the ad SDK's WorkerThread: called members only, plain values (no ad, no fill).
package com.bytedance.component.sdk.annotation;

public @interface WorkerThread {
}
