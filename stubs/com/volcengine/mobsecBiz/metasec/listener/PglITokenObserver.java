// Stand-in for the security SDK's token observer: told the token once the SDK has loaded it (no security service runs here).
package com.volcengine.mobsecBiz.metasec.listener;

public interface PglITokenObserver {
    void onTokenLoaded(String token);
}
