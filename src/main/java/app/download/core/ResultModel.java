package app.download.core;

/** Where an upload ended up, read from the XML answer of the storage server. */
public class ResultModel {
    public String location;
    public String key;
    public String bucket;
}
