package app.download.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    public static final String TAG = StringHelper.getString("");
    public final Set<TaskController> activeRequests = Collections.newSetFromMap(new WeakHashMap<TaskController, Boolean>());
    public final List<TaskController> pendingRequests = new ArrayList<>();
    public boolean disposed;

    public RequestTracker() {
    }

    /**
     * Stops tracking the given request, clears it, and returns
     * true if the request was removed from a pending or active request list or
     * false if the request was not found in either list.
     */
    public final boolean clearRemoveAndRecycle(@Nullable TaskController request, boolean startAgain) {
        if (request == null) {
            return true;
        }
        boolean isOwnedByUs = activeRequests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;

        if (isOwnedByUs) {
            request.clear();
            if (startAgain)
                request.start();
        }

        return isOwnedByUs;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        UiStringHelper.appendDecodedTwoStrings(sb, super.toString(), "");
        sb.append(activeRequests.size());
        sb.append(StringHelper.getString(""));
        sb.append(disposed);
        sb.append(StringHelper.getString(""));
        return sb.toString();
    }

}
