/*
 * Drives countdowns on the main looper. schedule stores a task under its id and posts a delayed
 * message whose what is that id. Each delivery subtracts interval from remaining, then either
 * finishes or reposts and ticks. cancel drops the task and its queued messages.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

/**
 * 倒计时管理类
 */

public class CountdownManager {


	public final SparseArray<CountdownTask> tasks = new SparseArray<>();

	@SuppressLint("HandlerLeak")
	public final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			CountdownTask task = tasks.get(msg.what);
			if (task != null) {
				task.remaining -= task.interval;
				// With remaining 3000 and interval 1000, ticks report 2000 and then 1000, and the
				// third delivery reaches 0 and finishes without reposting.
				if (task.remaining <= 0) {
					task.onFinish();
				} else {
					CountdownManager.this.handler.sendEmptyMessageDelayed(task.id, task.interval);
					task.onTick(task.remaining);
				}
			}
		}
	};

	private CountdownManager() {

	}

	public static class Holder {
		public static final CountdownManager INSTANCE = new CountdownManager();
	}

	public void schedule(CountdownTask task) {
		tasks.put(task.id, task);
		handler.sendEmptyMessageDelayed(task.id, task.interval);
	}

	public void cancel(int id) {
		tasks.remove(id);
		handler.removeMessages(id);
	}

}
