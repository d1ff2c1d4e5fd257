/*
 * Gathers template metadata from a list of ad items and starts one background load per item,
 * reporting through the given callback. Items that are null, rejected by wl.gb, or yield no
 * metadata from wl.tt are skipped. If none remain, or the list is null or empty, the callback's hc
 * is called right away and no task starts. Each remaining item's fields are captured into final
 * locals and passed to a load call run through TaskExecutor.
 */
package com.bytedance.sdk.openadsdk.core.mq;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.template.model.c;
import com.bytedance.sdk.component.adexpress.cache.h;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.core.settings2.wl;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class TemplatePreloader {
    public static void preloadTemplates(List<dc> adList, final h.d callback) {
        // A null callback ends the call with no work, since every outcome is reported through it.
        if (callback == null) return;
        if (adList == null || adList.size() <= 0) {
            callback.hc();
            callback.hc();
            return;
        }
        List<c> adMetaList = new ArrayList<>();
        for (dc ad : adList) {
            if (ad == null) continue;
            if (wl.gb(ad)) continue;
            c adMeta = wl.tt(ad);
            if (adMeta != null) adMetaList.add(adMeta);
        }

        if (adMetaList.size() <= 0) {
            callback.hc();
            return;
        }

        for (final c meta : adMetaList) {
            final String bussinessName = meta.an;
            final String category = meta.d;
            final String tmplId = meta.b;
            final String tmplVersion = meta.hc;
            final String jsVersion = meta.c;
            final String signToken = meta.u;
            final String dynamicId = (com.bytedance.sdk.component.adexpress.d.d.d.d().b() != null)
                    ? com.bytedance.sdk.component.adexpress.d.d.d.d().b().an() : "";
            // An empty business name falls back to a value read once per item from a shared
            // object, or to the empty string when that object is absent.
            final String bussiness = TextUtils.isEmpty(bussinessName) ? dynamicId : bussinessName;
            TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    com.bytedance.sdk.component.adexpress.d.hc.h.d().d(category, tmplId, tmplVersion, jsVersion,
                            signToken, bussiness, callback);
                }
            }, 10);
        }

    }
}
