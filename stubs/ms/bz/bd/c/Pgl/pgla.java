// Stand-in for the security SDK's start config builder: keeps the app id and level and what the app sets (the extra options o, the name j); no security service runs here.
package ms.bz.bd.c.Pgl;

import java.util.HashMap;
import java.util.Map;

public class pgla<T extends pgla<T>> extends pblu {
    public final String appId;
    public final int timeoutLevel;
    public final Map<String, String> o = new HashMap<>();
    public String j;
    public final java.util.List<com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver> observers = new java.util.ArrayList<>();
    public final Map<String, String> headers = new HashMap<>();
    public String userId;
    public int mode;

    public pgla(String sdkName, String appId, String sdkKey, int timeoutLevel) {
        this.appId = appId;
        this.timeoutLevel = timeoutLevel;
    }
}
