/*
 * Holds one shared, mutable list of AdTemplate2 listeners for the whole process.
 */
package app.download.core;

import java.util.ArrayList;

public class AdListenerRegistry {

    // 广告监听器列表
    public static ArrayList<AdTemplate2.Listener> listeners = new ArrayList<>();

}
