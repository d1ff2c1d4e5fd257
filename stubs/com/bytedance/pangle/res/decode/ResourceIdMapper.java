// Stand-in for the ad SDK's ResourceIdMapper: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.res.decode;

public class ResourceIdMapper {
    public boolean containsName(java.lang.String p0) { return false; }
    public int map(int p0) { return 0; }
    public int mapId(int p0) { return 0; }
    public boolean matches(java.lang.String p0) { return false; }
}
