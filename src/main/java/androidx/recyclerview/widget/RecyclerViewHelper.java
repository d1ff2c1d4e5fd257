/*
 * Appends RecyclerView's package-private exception label to the caller's builder, then returns the
 * builder's whole text, including anything it already held.
 */
package androidx.recyclerview.widget;

// In the library's package because RecyclerView.exceptionLabel() is package-private.
public final class RecyclerViewHelper {

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }
}
