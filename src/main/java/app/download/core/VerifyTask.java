/*
 * Runnable that verifies a download record with the given verifier and passes the result to the
 * callback on whatever thread runs it.
 */
package app.download.core;

public class VerifyTask implements Runnable {

    public final InstallVerifier verifier;
    public final DownloadInfo record;
    public final IdleCheckCallback callback;

    public VerifyTask(InstallVerifier verifier, DownloadInfo record, IdleCheckCallback callback) {
        this.verifier = verifier;
        this.record = record;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(verifier.verify(record));
    }
}
