// Stand-in for the ad SDK's LocalMethod: a bridge method handled inside the bridge; no members are called.
package com.bytedance.sdk.component.bridge;

public abstract class LocalMethod<P, R> extends BridgeMethod<P, R> {
}
