// Stand-in for the Alipay payment SDK's pay page callbacks (billing service, not rebuilt): the loading listener its pages tell.
package app.download.core;

public interface PayUiCallbacks {
    interface PayLoadingListener {
        void onStart();

        void onFinish();
    }
}
