// Stand-in for the ad-download library's idle check callback (renamed): told the outcome of a delayed check.
package app.download.core;

public interface IdleCheckCallback {
    void onResult(boolean result);
}
