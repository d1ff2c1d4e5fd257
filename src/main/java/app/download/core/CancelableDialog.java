package app.download.core;

/**
 * A dialog whose cancel button closes it
 */
public interface CancelableDialog {

    void cancel();
}
