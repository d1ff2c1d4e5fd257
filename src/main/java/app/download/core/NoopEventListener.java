/*
 * An HttpCallback whose success and failure handlers both do nothing; its constructor takes a
 * Kotlin DefaultConstructorMarker and ignores it.
 */
package app.download.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class NoopEventListener implements HttpCallback {
    public NoopEventListener(DefaultConstructorMarker marker) {
    }

    @Override
    public void onFailure(BaseTask baseTask, ApiException2 apiException2, ServiceException2 serviceException2) {
    }

    @Override
    public void onSuccess(BaseTask baseTask, HttpResponseBase httpResponseBase) {
    }
}
