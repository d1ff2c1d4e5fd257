/*
 * Single-method callback that hands one int result to whoever implements it.
 */
package app.download.core;

public interface IntCallback {
  void onResult(int result);
}
