/*
 * Interface for an ad source that accepts an OaidCallback listener and reports whether it is
 * ready.
 */
package app.download.core;

public interface AdSource {
    void setListener(OaidCallback taskCallback);

    boolean isReady();
}
