// Stand-in for the security SDK's PglITokenObserver: called members only, plain values (no ad, no fill).
package com.volcengine.mobsecBiz.metasec.listener;

public class PglITokenObserver {
}
