/*
 * Sends a scheduled-report event when a click passes through this filter. Reporting happens only
 * when the settings enable it, a Checker is set, and that Checker returns false. The report then
 * goes to the EmptyView if one is set; otherwise a flag is added to the extras and EventLogger
 * logs the event with the slot id and price. The setters must run before handle for these values
 * to take part.
 */
package com.bytedance.sdk.openadsdk.core.interaction.click.report;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.interaction.click.ClickFilterBase;
import com.bytedance.sdk.openadsdk.core.interaction.click.EventCallback;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

public class ReportSender extends ClickFilterBase
{
    public Map<String, Object> extras;
    public Checker checker;
    public String slotId;
    public Double price;
    public EmptyView emptyView;
    
    public ReportSender() {
    }
    
    public ReportSender(final AdModel ad, final Context context) {
        this.ad = ad;
        this.context = context;
        // Only this constructor creates the extras map; the no-argument one leaves it null until
        // mergeExtras supplies one.
        this.extras = new HashMap<String, Object>();
    }
    
    @Override
    public int handle(final Map<String, Object> map, final EventCallback eventCallback) {
        if (!SdkContext.settings().isReportEnabled()) {
            return 0;
        }
        if (this.checker == null) {
            return 0;
        }
        if (this.checker.check()) {
            return 0;
        }
        // Without an EmptyView the event is logged directly
        if (this.emptyView == null) {
            this.extras.put(StringHelper.getString(""), 1);
            EventLogger.reportScheduled(this.ad, this.slotId, this.extras, this.price);
        }
        else {
            this.emptyView.show(StringHelper.getString(""));
        }
        return 0;
    }
    
    public void setChecker(final Checker checker) {
        this.checker = checker;
    }
    
    public void setEmptyView(final EmptyView emptyView) {
        this.emptyView = emptyView;
    }
    
    public void setPrice(final Double price) {
        this.price = price;
    }
    
    public void setSlotId(final String slotId) {
        this.slotId = slotId;
    }
    
    public void mergeExtras(final Map<String, Object> extras) {
        // The first map supplied while extras is null is adopted by reference, so later puts also
        // change the caller's map; after that, entries are copied in and replace existing keys.
        if (this.extras == null) {
            this.extras = extras;
        }
        else {
            this.extras.putAll(extras);
        }
    }
    
    public interface Checker
    {
        /**
         * Returning true suppresses the report.
         */
        boolean check();
    }
}
