/*
 * Reports the outcome of a TrackingEvent, with separate callbacks for success and error.
 */
package app.download.core;

import androidx.annotation.NonNull;

public interface ResultListener {

	void onResult(@NonNull TrackingEvent event);

	void onError(@NonNull TrackingEvent event);
}
