/*
 * Clickable text span that reports a click as event code 1 to the payment config's event listener
 * and draws its link without underline or highlight.
 */
package app.download.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ClickableLinkSpan extends ClickableSpan {
      /**
       * Supplies the context whose resources give the transparent highlight color.
       */
      public final LoginCallbackSource host;
      public final TextView textView;

      public ClickableLinkSpan(LoginCallbackSource host, TextView textView) {
        super();
        this.host = host;
        this.textView = textView;
      }

      /**
       * The clicked view is not used, and nothing happens when no listener is registered.
       */
      @Override
      public void onClick(@NonNull View view) {
        EventListener2 eventListener = SdkGlobals.Holder.INSTANCE.paymentConfig.getEventListener();
        if (eventListener != null) {
          eventListener.onEvent(1);
        }
      }


      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        textView.setHighlightColor(host.getContext().getResources().getColor(android.R.color.transparent));
      }
    }
