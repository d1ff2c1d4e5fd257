/*
 * Gives four raw resources fixed int IDs under 0x7f0d, numbered 0x0000 to 0x0003 in name order.
 */
package com.dl.leidian.loud;

public final class R$raw {

    public static final int keep = 0x7f0d0000;
    public static final int voice_test_volume_level = 0x7f0d0001;
    public static final int voice_vip_guide_sc = 0x7f0d0002;
    public static final int zeus_keep_res_live = 0x7f0d0003;
}
