package com.bytedance.msdk.api.slot;

/** The ad slot of a mediation request: which unit is asked for, how and with what settings. */
public class AdSlot2 {
}
