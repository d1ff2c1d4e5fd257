// Stand-in for the device-security SDK's id request (renamed into this package).
package app.download.core;

import java.util.Map;

public class UmidRequest {

    public String token;

    public String securityToken;

    public String sessionKey;

    public String dv;

    public String rst;

    public String umid;

    public Map<String, String> info;
}
