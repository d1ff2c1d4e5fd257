/*
 * Abstract factory whose subclasses produce a DialogBuilder for a given Android Context.
 */
package app.download.core;

import android.content.Context;

public abstract class DownloadHandlerFactory {
    public abstract DialogBuilder createHandler(Context context);
}
