/*
 * Listener for a price dialog opening and being dismissed.
 */
package app.download.core;

public interface PriceDialogListener {

    void onDismissed();

    void onOpen();
}
