/*
 * Callback contract for an ad loading with a TagMarker, being clicked, or failing with a message.
 */
package app.download.core;

import androidx.annotation.NonNull;

public interface AdInteractionListener {
    void onAdLoaded(@NonNull TagMarker bidInfo);
    void onAdClicked();
    void onError(@NonNull String errorMsg);

}
