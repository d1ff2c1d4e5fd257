/*
 * Single-method callback that receives one Event through onEvent.
 */
package app.download.core;

public interface EventCallback {
  void onEvent(Event tagEvent);
}
