/*
 * Reports a purchase with an order id and amount through ConvertReportHelper, posting the work to
 * the main handler so it runs on the main thread. It also logs the call and the configured key
 * event type.
 */
package app.download.core;

import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;

/**
 * 付费行为上报器。
 * 在主线程中上报付费事件。
 */
public final class PurchaseReporter
        implements AdConfigManager2.AdTarget {

    public final String orderId;

    /**
     * 付费金额
     */
    public final String amount;


    public void reportPurchase() {
        //上报

        AppInitializer.Holder.INSTANCE.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AppLog.logChunkedError(StringHelper.getString(""), StringHelper.getString(""));

                // The amount string is parsed as a float and truncated to an int, so "9.99"
                // reports 9. A non-numeric amount makes parseFloat throw NumberFormatException
                // inside the posted task.
                ConvertReportHelper.onEventPurchase(
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        StringHelper.getString(""), 1, orderId, StringHelper.getString(""), true, (int) Float.parseFloat(amount));

                //上报

                AppLog.logChunkedError(StringHelper.getString(""), StringHelper.getString("") + (int) (Float.parseFloat(amount)) + StringHelper.getString("") + orderId);

                ServerCommonConfig config = AdConfigManager2.config;
                // When AdConfigManager2.config is null, 1001 is logged instead of the configured
                // value.
                AppLog.logDebugMessage((StringHelper.getString("")) + ((config == null ? 1001 : config.openTtKeyEventType())));
            }
        });


    }

    public PurchaseReporter(String orderId, String amount) {
        this.orderId = orderId;
        this.amount = amount;
    }


    public void logInit() {
        AppLog.logChunkedError(StringHelper.getString(""), StringHelper.getString(""));
    }
}
