// Stand-in for the ad SDK image loader: base of the load steps.
package com.bytedance.sdk.component.load;

public abstract class LoadStep implements ResultHandler {
}
