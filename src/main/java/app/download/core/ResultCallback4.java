package app.download.core;

/** The answer of the market-link check request: the link to open, or none. */
public interface ResultCallback4 {
    void onSuccess(String label);

    void onFailure();
}
