// Stand-in for the device-security SDK's report API: the type its RPC report client stands for.
package app.download.core;

public interface ReportApi {
}
