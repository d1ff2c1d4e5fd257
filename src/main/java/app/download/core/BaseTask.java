/*
 * Abstract request task. It collects headers, a referer, cookies and a path, and subclasses supply
 * the payload and execution. buildRequests turns the task into exactly one Endpoint, combining the
 * path and alias from the given DownloadRequest with the subclass's buildPayload output. The data
 * source is created lazily on first access and then reused.
 */
package app.download.core;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseTask {

    public Placeholder dataSource;
    /**
     * Creates a HeaderConfig only on the first call, so every later call returns the same
     * instance.
     */
    public Placeholder getOrCreateDataSource() {
        if (dataSource == null) {
            dataSource = new HeaderConfig();
        }
        return dataSource;
    }

    /**
     * LinkedHashMap keeps headers in the order they were added.
     */
    public Map<String, String> headers = new LinkedHashMap<>();

    public DownloadCall requestBody;

    public boolean enabled = false;

    public String referer;

    /**
     * Holds headers with several values. addMultiHeaders merges into it, and a repeated key
     * replaces the earlier list.
     */
    public Map<String, List<String>> headers2 = new LinkedHashMap<>();

    public String path;

    public List<String> cookies = new LinkedList<>();

    public TaskState state;

    public boolean reported = false;

    public Listener listener;

    public abstract RequestBody2 createResult() throws ApiException2;

    public abstract void execute() throws ApiException2;

    public Endpoint[] buildRequests(DownloadRequest context) {
        // Label combines a StringHelper string with this subclass's simple class name after a
        // substring replacement, so each subclass gets its own label.
        String btType = StringHelper.getString("") + getClass().getSimpleName().replace(StringHelper.getString(""), "");
        Endpoint request = new Endpoint(btType, context.appendDefaultSuffix(path), context.alias, buildPayload(context));
        return new Endpoint[]{request};
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public abstract String getTag();

    /**
     * Default of -1, which subclasses may override.
     */
    public int getMaxRetries() {
        return -1;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setReferer(String referer) {
        // Null or empty input is ignored, so an earlier referer stays in place.
        if (!TextUtils.isEmpty(referer)) {
            this.referer = referer;
        }
    }

    public void addMultiHeaders(Map<String, List<String>> multiHeaders) {
        // Null is ignored. Otherwise entries are copied in, and duplicate keys overwrite existing
        // lists.
        if (multiHeaders != null) {
            this.headers2.putAll(multiHeaders);
        }
    }

    public abstract String buildPayload(DownloadRequest context);

    public LoadCallback session;

    public RequestDecorator requestDecorator;

    public boolean build;

    public RequestMetrics responseParser;

    /**
     * Despite its name, returns the requestDecorator field.
     */
    public RequestDecorator getResponseBody() {
        return requestDecorator;
    }

    public interface Listener {
    }

}
