// Stand-in for the ad SDK's marker of the reward dialog's page bridge
package com.kwad.components.ad.reward.dialog;

public interface RewardDialogCallback {
}
