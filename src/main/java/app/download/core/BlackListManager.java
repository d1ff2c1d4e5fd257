/*
 * Keeps a replaceable list of blocked values and reports blocked when it contains the current
 * channel or the device model.
 */
package app.download.core;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class BlackListManager {
    public static List<String> blackList = new ArrayList<>();

    public static void updateBlackList(List<String> list) {
        // The input is copied, so later changes to the caller's list have no effect, and null
        // resets the list to empty.
        blackList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static boolean isBlocked() {
        return blackList.contains(ChannelUtils.getChannel()) || blackList.contains(Build.MODEL);
    }
}
