/*
 * Passes index, range and state changes unchanged to a wrapped ProgressCallback and silently drops
 * them when the delegate is null, so callers need no null check of their own.
 */
package app.download.core;

public class ForwardingEventListener implements ProgressCallback {

  public final ProgressCallback delegate;

  public ForwardingEventListener(ProgressCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onIndexChanged(int index) {
    if (delegate != null) {
      delegate.onIndexChanged(index);
    }
  }

  @Override
  public void onRangeChanged(int position, int total) {
    if (delegate != null) {
      delegate.onRangeChanged(position, total);
    }
  }

  @Override
  public void onStateChanged(int state) {
    if (delegate != null) {
      delegate.onStateChanged(state);
    }
  }
}
