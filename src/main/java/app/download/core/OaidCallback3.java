/*
 * Single-method callback that delivers a GaidInfo result.
 */
package app.download.core;

public interface OaidCallback3 {
    void onResult(GaidInfo gaid);
}
