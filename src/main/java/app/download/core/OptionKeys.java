package app.download.core;

public final class OptionKeys {
   public static final Option<QualityMode> QUALITY_OPTION = Option.of(StringHelper.getString(""), QualityMode.DEFAULT);
   public static final Option<Boolean> FLAG_OPTION = Option.of(StringHelper.getString(""), Boolean.FALSE);
}
