/*
 * Holds a log tag string that StringHelper yields when the class loads.
 */
package app.download.core;

public class Constants {

    public static final String LOG_TAG = StringHelper.getString("");

    static {
        StringHelper.getString("");
    }

}
