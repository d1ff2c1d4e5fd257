// Stand-in for the Alipay payment SDK's sign-in page helper (sign-in service, not rebuilt): the callback its page tells when it ends.
package app.download.core;

public class AuthTaskHelper {
    public interface Callback {
        void finishAuthTask();

        void onAuthCancel();
    }
}
