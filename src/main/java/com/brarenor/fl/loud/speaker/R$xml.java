/*
 * Holds integer resource ids for XML resources, so code can refer to each bundled XML file by
 * constant.
 */
package com.brarenor.fl.loud.speaker;

public final class R$xml {
    public static final int file_paths = 2131820544;
    public static final int gdt_file_path = 2131820545;
    public static final int ksad_file_paths = 2131820546;
    public static final int util_code_provider_paths = 2131820547;
}
