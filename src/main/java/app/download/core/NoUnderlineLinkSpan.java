/*
 * Clickable text span that, when tapped, reports event code 2 to the globally configured event
 * listener if one is set. It draws its text without an underline and with a transparent highlight
 * on the owning view.
 */
package app.download.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class NoUnderlineLinkSpan extends ClickableSpan {
    public final LoginCallbackSource parent;
    public final TextView textView;

    public NoUnderlineLinkSpan(LoginCallbackSource parent, TextView textView) {
        this.parent = parent;
        this.textView = textView;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The clicked view is ignored, and nothing happens when no listener is configured.
        EventListener2 event = SdkGlobals.Holder.INSTANCE.paymentConfig.getEventListener();
        if (event != null) {
            event.onEvent(2);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        //去掉下划线
        ds.setUnderlineText(false);
        //设置高亮显示为透明色
        textView.setHighlightColor(parent.getContext().getResources().getColor(android.R.color.transparent));
    }
}
