package app.download.core;

/**
 * 倒计时任务: 每 interval 毫秒回调一次 onTick, 剩余时间用完时回调 onFinish
 */
public abstract class CountdownTask {

    public final int id;
    public long remaining;
    public final int interval;

    public CountdownTask(int id, long totalMillis, int interval) {
        this.id = id;
        this.remaining = totalMillis;
        this.interval = interval;
    }

    public void onStart() {
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
    }
}
