/*
 * Gives four XML resources fixed int IDs under 0x7f11, numbered 0x0000 to 0x0003 in name order.
 */
package com.dl.leidian.loud;

public final class R$xml {

    public static final int file_paths = 0x7f110000;
    public static final int gdt_file_path = 0x7f110001;
    public static final int ksad_file_paths = 0x7f110002;
    public static final int util_code_provider_paths = 0x7f110003;
}
