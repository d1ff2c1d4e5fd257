package app.download.core;

/** A pooled key that hands itself back to its pool when it is no longer needed. */
public interface Action {

    void perform();
}
