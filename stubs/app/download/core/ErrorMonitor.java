// Stand-in for the ad-download library's error monitor: the reports would go to the ad service's monitoring, which isn't here.
package app.download.core;

public class ErrorMonitor {

    public static class Holder {
        public static final ErrorMonitor INSTANCE = new ErrorMonitor();
    }

    public void report(String message) {
    }
}
