// Stand-in for the device-security SDK's reporter to its server (renamed into this package): the server can't be reached.
package app.download.core;

public class DataReporter {

    public final String url;

    public DataReporter(String url) {
        this.url = url;
    }
}
