/*
 * Holds integer resource ids for raw resources, so code can refer to each bundled raw file by
 * constant.
 */
package com.brarenor.fl.loud.speaker;

public final class R$raw {
    public static final int keep = 2131558400;
    public static final int voice_test_volume_level = 2131558401;
    public static final int voice_vip_guide_sc = 2131558402;
    public static final int zeus_keep_res_live = 2131558403;
}
