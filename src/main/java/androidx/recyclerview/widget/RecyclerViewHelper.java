package androidx.recyclerview.widget;

/**
 * A piece of the library's own code that stood in app.download.core.UiStringHelper; it sits in the library's
 * package because RecyclerView.exceptionLabel() is package-private.
 */
public final class RecyclerViewHelper {

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }
}
