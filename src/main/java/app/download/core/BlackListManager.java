package app.download.core;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The pre-config's black list: channels and device models that get no ads (AdConfigManager2.shouldSkipAds).
 */
public final class BlackListManager {
    public static List<String> blackList = new ArrayList<>();

    public static void updateBlackList(List<String> list) {
        blackList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static boolean isBlocked() {
        return blackList.contains(ChannelUtils.getChannel()) || blackList.contains(Build.MODEL);
    }
}
