// Stand-in for the ad SDK's click chain of an ad: its report steps, then its download step, each run on the click until one stops it.
package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.click.chain.download.DownloadHandler;
import com.bytedance.sdk.openadsdk.core.interaction.click.ClickFilterBase;
import com.bytedance.sdk.openadsdk.core.interaction.click.report.ReportSender;
import com.bytedance.sdk.openadsdk.core.interaction.click.report.RequestTask;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ClickInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class ClickProcessor {
    public final AdModel ad;
    public final String adStatus;
    public final int schemeStatus;
    public final Map<Class<?>, ClickFilterBase> handlers = new LinkedHashMap<>();

    public ClickProcessor(Context context, AdModel ad, String adStatus, int schemeStatus) {
        this.ad = ad;
        this.adStatus = adStatus;
        this.schemeStatus = schemeStatus;
        handlers.put(RequestTask.class, new RequestTask(ad, context));
        handlers.put(ReportSender.class, new ReportSender(ad, context));
        handlers.put(DownloadHandler.class, new DownloadHandler(ad, context));
    }

    public <T> T getHandler(Class<T> type) {
        return type.cast(handlers.get(type));
    }

    public void process(View view, ClickInfo clickInfo) {
        Map<String, Object> params = getHandler(RequestTask.class).getExtraParams();
        for (ClickFilterBase handler : handlers.values()) {
            handler.view = view;
            handler.clickInfo = clickInfo;
            if (handler.handle(params, null) != 0) {
                return;
            }
        }
    }
}
