package app.download.core;

/**
 * Helpers of the download library's click handling
 */
public final class DownloadUtils {

    /** The first value that is not null, or null. */
    public static <T> T firstNonNull(T[] values) {
        if (values != null) {
            for (T value : values) {
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    /** Whether the model names a download: it has an id and an address. */
    public static boolean isValidModel(DownloadModel model) {
        return model != null && model.getId() > 0 && !android.text.TextUtils.isEmpty(model.getUrl());
    }
}
