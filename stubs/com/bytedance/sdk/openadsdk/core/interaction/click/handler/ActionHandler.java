// Stand-in for the ad SDK's ActionHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.interaction.click.handler;

public class ActionHandler {
}
