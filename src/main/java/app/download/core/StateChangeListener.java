package app.download.core;

/** A listener interface for receiving notifications of State changes. */
public interface StateChangeListener {

  void onStateChanged(boolean success);
}
