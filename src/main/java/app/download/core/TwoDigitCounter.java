/*
 * Countdown task where each tick advances a counter and shows it in a label; finishing does
 * nothing.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.widget.TextView;

/**
 * Counter label that counts up on each tick and wraps back to 0 after 100.
 */
public final class TwoDigitCounter extends CountdownTask {
	public int count = 0;
	public final TextView label;

	public TwoDigitCounter(int millisInFuture, long countDownInterval, int limit, TextView label) {
		super(millisInFuture, countDownInterval, limit);
		this.label = label;
	}

	@Override
	public void onFinish() {

	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onTick(long millisUntilFinished) {
		// Increments, then wraps. For example, 99 becomes 100 and shows "100"; the next tick
		// exceeds 100 and resets to 0, shown as "00"; 7 shows as "07".
		count = (++count <= 100) ? count : 0;
		int tens = count / 10;
		int units = count % 10;
		label.setText(String.valueOf(tens)+units);
	}
}
