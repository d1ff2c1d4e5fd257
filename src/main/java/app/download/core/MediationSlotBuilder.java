/*
 * A concrete subclass that adds nothing; it builds the mediation part of an AdSlot.
 */
package app.download.core;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class MediationSlotBuilder extends MediationAdSlot.Builder {
}
