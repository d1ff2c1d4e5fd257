package app.download.core;

import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;

import java.util.List;

/**
 * Whether this build's channel is one the server config lists as under store review.
 */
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
