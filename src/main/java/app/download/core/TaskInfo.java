/*
 * Plain holder of four string fields with no behaviour.
 */
package app.download.core;

public class TaskInfo {
    public String type;
    public String url;
    public String name;
    public String path;
}
