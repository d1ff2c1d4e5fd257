/*
 * Counts up on each tick of a CountdownTask and shows the count in a TextView as two or more
 * digits.
 */
package app.download.core;

import android.annotation.SuppressLint;
import android.widget.TextView;

/**
 * 文本计数器任务。
 *
 * <p>每次 tick 时累加计数（超过 100 后归零），
 * 并实时更新目标 {@link TextView} 的文本内容。</p>
 */
public final class TextCounterTask extends CountdownTask {

    public final TextView view;
    /**
     * Starts at 0, so the first tick shows "01".
     */
    public int count = 0;

    public TextCounterTask(int millis, long tickMillis, int maxRetry, TextView view) {
        super(millis, tickMillis, maxRetry);
        this.view = view;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onTick(long millisUntilFinished) {
        count++;
        // The reset happens only after 100 has been shown: the tick after 100 makes count 101,
        // which resets to 0.
        if (count > 100) {
            count = 0;
        }
        // Joins tens and units as text, so 7 shows "07", 42 shows "42" and 100 shows "100" because
        // tens is 10; the reset value 0 shows "00".
        int tens = count / 10;
        int units = count % 10;
        view.setText(String.valueOf(tens) + units);
    }

    @Override
    public void onFinish() {
        // 文本计数器无需在完成时执行额外操作
    }
}
