package app.download.core;

/**
 * Plain holder for a location, a key and a bucket.
 */
public class ResultModel {
    public String location;
    public String key;
    public String bucket;
}
