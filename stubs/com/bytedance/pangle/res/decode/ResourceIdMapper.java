// Stand-in for the ad SDK's ResourceIdMapper, written from its callers (the SDK's own class is not in this project).
package com.bytedance.pangle.res.decode;

/**
 * Maps a plug-in's resource ids to the host's, for the resource files it names.
 */
public interface ResourceIdMapper {
    int mapId(int id);

    boolean containsName(String name);
}
