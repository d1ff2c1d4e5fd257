package app.download.core;

/**
 * Reports success with a label, or a failure without details.
 */
public interface ResultCallback4 {
    void onSuccess(String label);

    void onFailure();
}
