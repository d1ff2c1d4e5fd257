/*
 * Adapts an AuthTask to AuthTaskHelper's callback: finishing calls the task's d() method, and a
 * cancel does nothing.
 */
package app.download.core;

import com.alipay.sdk.app.AuthTask;

public class AuthTaskCallback implements AuthTaskHelper.Callback {

    public final AuthTask authTask;

    public AuthTaskCallback(AuthTask authTask) {
        this.authTask = authTask;
    }

    @Override
    public void finishAuthTask() {
        this.authTask.d();
    }

    @Override
    public void onAuthCancel() {
    }
}
