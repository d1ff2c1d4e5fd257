package app.download.core;

/**
 * Told when the price dialog is closed or its open button is pressed
 */
public interface PriceDialogListener {

    void onDismissed();

    void onOpen();
}
