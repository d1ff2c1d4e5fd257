package app.download.core;

/** How a request scales its image while decoding; RequestOptions.transform sets it as an option beside the transformation. */
public abstract class ScaleType {
    public static final Option<ScaleType> OPTION = new Option<>(ScaleType.class.getName(), null);
}
