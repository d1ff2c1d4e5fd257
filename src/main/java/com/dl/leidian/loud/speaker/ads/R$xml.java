/*
 * Three int constants name XML entries, not in value order.
 */
package com.dl.leidian.loud.speaker.ads;

public final class R$xml {
  public static final int file_paths = 2131820544;
  public static final int ksad_file_paths = 2131820546;
  public static final int gdt_file_path = 2131820545;
}
