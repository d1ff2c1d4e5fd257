package app.download.core;

/**
 * 后台计时任务: 应用退到后台后, 每个 interval 把已在后台的计数 (ForegroundTracker.backgroundStartTime) 加一, 直到总时长用完
 */
public class CountingTask extends CountdownTask {
    public final ForegroundTracker tracker;
    public final long totalMillis;

    public CountingTask(ForegroundTracker tracker, int id, long totalMillis, int interval) {
        super(id, totalMillis, interval);
        this.tracker = tracker;
        this.totalMillis = totalMillis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tracker.backgroundStartTime = (totalMillis - millisUntilFinished) / interval;
    }

    @Override
    public void onFinish() {
        tracker.backgroundStartTime = totalMillis / interval;
    }
}
