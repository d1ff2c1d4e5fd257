package com.bytedance.pangle.res.decode;

/**
 * Maps a plug-in's resource ids to the host's, for the resource files it names.
 */
public interface ResourceIdMapper {
    int mapId(int id);

    boolean containsName(String name);
}
