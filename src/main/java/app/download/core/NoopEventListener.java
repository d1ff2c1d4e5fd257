package app.download.core;

public class NoopEventListener implements HttpCallback {
    public NoopEventListener(ConstructorMarker marker) {
    }

    @Override
    public void onFailure(BaseTask baseTask, ApiException2 apiException2, ServiceException2 serviceException2) {
    }

    @Override
    public void onSuccess(BaseTask baseTask, HttpResponseBase httpResponseBase) {
    }
}
