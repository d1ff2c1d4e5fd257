// Stand-in for the device-security SDK's id answer (renamed into this package).
package app.download.core;

public class UmidResponse {

    public static final String STATUS_RETRY = "retry";

    public boolean success;

    public String message;

    public String umid;

    public String firstRun;

    public String info;

    public String sessionId;

    public String deviceKey;

    public String appKey;

    public String userKey;

    public String token;

    public String altId;
}
