/*
 * Base for handlers receiving either an AdException2 in process or a value in deliver.
 */
package app.download.core;

public abstract class ResponseHandler2<T> {
    public String url = "";
    public int retryCount;

    public abstract void process(AdException2 error);
    public abstract void deliver(T value);
}
