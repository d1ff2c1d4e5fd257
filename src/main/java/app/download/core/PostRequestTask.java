/*
 * Runnable that builds a JSON request body for a download request and hands it to a
 * RetryingRequester. The endpoint depends on the requester's retry count, switching to a second
 * base once three or more retries have happened, and then gets a fixed suffix. The body carries
 * the model id, the request's extra value, the fixed numbers 50 and 4, this app's package name and
 * the host name from AppConfig.
 */
package app.download.core;

import org.json.JSONObject;

public class PostRequestTask implements Runnable {
    public final DownloadRequest2 request;
    public final ResultCallback4 callback;
    public final RetryingRequester sender;

    public PostRequestTask(RetryingRequester sender, DownloadRequest2 request, ResultCallback4 callback) {
        this.sender = sender;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        String endpoint;

        RetryingRequester sender = this.sender;
        DownloadRequest2 downloadRequest = this.request;
        int retries = sender.retryCount.get();
        // Example: a retryCount of 2 selects the first base, while 3 or more selects the
        // alternative one.
        if (retries >= 3) {
            endpoint = StringHelper.getString("");
        } else {
            endpoint = StringHelper.getString("");
        }
        endpoint += StringHelper.getString("");

        RetryingRequester checkedSender = this.sender;
        DownloadRequest2 payloadRequest = this.request;
        ResultCallback4 callback = this.callback;
        if (checkedSender == null) {
            throw null;
        }

        JSONObject payload = new JSONObject();
        try {
            payload.put(StringHelper.getString(""), payloadRequest.model.getId());
            payload.put(StringHelper.getString(""), payloadRequest.getExtraValue());
            payload.put(StringHelper.getString(""), 50);
            payload.put(StringHelper.getString(""), AppContext.getContext().getPackageName());
            String deviceField = StringHelper.getString("");
            // Creates a default HostInfo from an empty builder if none was configured, so the name
            // lookup below has an object to read.
            if (AppConfig.hostInfo == null) {
                HostInfo.Builder builder = new HostInfo.Builder();
                AppConfig.hostInfo = new HostInfo(builder);
            }
            payload.put(deviceField, AppConfig.hostInfo.name);
            payload.put(StringHelper.getString(""), 4);
        } catch (Exception e) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        }

        // getBytes() without arguments encodes with the platform default charset.
        byte[] body = payload.toString().getBytes();
        // The callback is passed to sender.send; this task never invokes it itself.
        sender.send(downloadRequest, endpoint, body, callback);
    }
}
