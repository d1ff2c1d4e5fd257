// Stand-in for the ad SDK's BonusDialog: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.dialog;

public class BonusDialog {
}
