/*
 * Reports a task's HTTP outcome: the response on success, or client and service exceptions on
 * failure.
 */
package app.download.core;

public interface HttpCallback {

  void onSuccess(BaseTask task, HttpResponseBase response);

  void onFailure(BaseTask task, ApiException2 clientException, ServiceException2 serviceException);
}
