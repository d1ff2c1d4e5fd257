// Stand-in for the device-security SDK's id request to its server (renamed into this package): no answer comes back.
package app.download.core;

public class UmidReporter extends DataReporter {

    public UmidReporter(String url) {
        super(url);
    }

    public UmidResponse sendReport(UmidRequest request) {
        return null;
    }
}
