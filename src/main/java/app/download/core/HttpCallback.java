package app.download.core;

public interface HttpCallback {

  void onLoaded(HttpError result);

  void onError(String message);
}
