// Stand-in for the ad SDK's load task and report channel (renamed; the SDK is not rebuilt): keeps the load records its report channel is handed, sends none, and loads no ad.
package app.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdTask {
    /** The running task; none is started in this build. */
    public static AdTask instance;
    public static boolean configLoaded;
    public static JSONObject config;
    public static String settingName;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Reporter reporter = new Reporter();
    private boolean started;
    private boolean cancelled;

    public AdTask(Context context) {
        this.context = context;
    }

    /** The report channel: the records handed to it, kept in order. */
    public static class Reporter {
        public final Channel sink = new Channel();
        public final Channel channel = sink;
    }

    public static class Channel {
        public final List<AdLoadRecord> records = new ArrayList<>();

        public synchronized void submit(AdLoadRecord record) {
            records.add(record);
        }

        public void send(AdLoadRecord record) {
            submit(record);
        }
    }

    public void applyConfig() {
    }

    /** The task starts once its config has loaded, and only once. */
    public boolean canStart() {
        return configLoaded && !started && !cancelled;
    }

    public void start() {
        started = true;
    }

    /** Whether a loaded ad waits; the stand-in loads none. */
    public boolean isReady() {
        return false;
    }

    public void cancel() {
        cancelled = true;
    }

    public void execute() {
    }
}
