// Stand-in for the ad-download library's lock class of its version report (renamed).
package app.download.core;

public class ReportLock {
}
