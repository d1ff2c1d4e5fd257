/*
 * Static helpers: one returns the first non-null array element, the other checks a model for a
 * positive id and a non-empty URL.
 */
package app.download.core;

public final class DownloadUtils {

    /**
     * A null array, or an array whose elements are all null, returns null.
     */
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

    public static boolean isValidModel(DownloadModel model) {
        return model != null && model.getId() > 0 && !android.text.TextUtils.isEmpty(model.getUrl());
    }
}
