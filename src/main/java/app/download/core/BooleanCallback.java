/*
 * Callback contract that receives a single boolean result.
 */
package app.download.core;

public interface BooleanCallback {
    void onResult(boolean result);
}
