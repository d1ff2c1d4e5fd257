/*
 * Reports whether the current channel is in the server config's ShenHe channel list. It returns
 * false while AdConfigManager2.config is null or when that list is null.
 */
package app.download.core;

import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;

import java.util.List;

public final class AuditChecker {

    public static boolean isInAuditList() {
        ServerCommonConfig config = AdConfigManager2.config;
        if (config == null) {
            return false;
        }
        List<String> channels = config.getShenHeChannelList();
        return channels != null && channels.contains(ChannelUtils.getChannel());
    }
}
