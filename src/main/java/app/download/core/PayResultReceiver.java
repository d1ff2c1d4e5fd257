/*
 * Reacts to payment result broadcasts. It logs the event type extra and, for three fixed event
 * types, reads ForegroundTracker's backgroundStartTime. Only when that value is below 2 does it
 * send event 5 to the configured payment event listener, if one is set. The activity given to the
 * constructor is not kept.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.globals.payment.ui.PayActivity2;

public class PayResultReceiver extends BroadcastReceiver {

	public PayResultReceiver(PayActivity2 activity) {
		super();
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		Logger2.debug(StringHelper.getString("") + intent.getStringExtra(StringHelper.getString("")));

		String eventType = intent.getStringExtra(StringHelper.getString(""));
		if (TextUtils.equals(eventType, StringHelper.getString(""))
				|| TextUtils.equals(eventType, StringHelper.getString(""))
				|| TextUtils.equals(eventType, StringHelper.getString(""))) {
			long stopConfirmTime = ForegroundTracker.getInstance(SdkGlobals.Holder.INSTANCE.getContext()).backgroundStartTime;
			Logger2.debug(StringHelper.getString("") + stopConfirmTime);
			if (stopConfirmTime < 2L) {
				EventListener2 paymentEventListener = SdkGlobals.Holder.INSTANCE.paymentConfig.getEventListener();
				if (paymentEventListener != null) {
					paymentEventListener.onEvent(5);
				}
			}
		}
	}

}
