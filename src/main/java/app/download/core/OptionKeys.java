/*
 * Declares two option keys with defaults: a DecodeFormat that defaults to DEFAULT, and a boolean
 * flag that defaults to false.
 */
package app.download.core;

import com.bumptech.glide.load.DecodeFormat;

public final class OptionKeys {
   public static final Option<DecodeFormat> QUALITY_OPTION = Option.of(StringHelper.getString(""), DecodeFormat.DEFAULT);
   public static final Option<Boolean> FLAG_OPTION = Option.of(StringHelper.getString(""), Boolean.FALSE);
}
