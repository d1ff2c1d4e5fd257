/*
 * Mutable holder of an enabled flag, false by default, and a message that starts empty.
 */
package app.download.core;

public class DownloadFlags {

    public boolean enabled = false;
    public String message = "";
}
