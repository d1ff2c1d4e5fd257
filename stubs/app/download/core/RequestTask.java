// Stand-in for the ad-download library's market-link check request (renamed): sends the ad's log extra through the requester; the ad service isn't here.
package app.download.core;

public class RequestTask implements Runnable {
    public final RetryingRequester requester;
    public final DownloadRequest2 request;
    public final ResultCallback4 callback;

    public RequestTask(RetryingRequester requester, DownloadRequest2 request, ResultCallback4 callback) {
        this.requester = requester;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        org.json.JSONObject logExtra = request.model == null ? null : request.model.getLogExtra();
        requester.send(request, logExtra == null ? null : logExtra.toString(), null, callback);
    }
}
