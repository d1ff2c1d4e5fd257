/*
 * Gathers the URLs of web resources requested during a page session into a JSON record, grouped by
 * resource type under per-index entries. prepare stores the web tag and an empty entry array.
 * recordEvent appends an entry tagged with the host's current index. recordRequest then files each
 * request URL into the entry whose stored id matches that same index. submit passes reporting to
 * the host's task runner, which serialises the whole record in place and hands it to the stats
 * reporter.
 */
package com.bytedance.sdk.openadsdk.uo.webcache;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.WebResourceMeta;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.web.WebRequest;
import com.bytedance.sdk.openadsdk.web.WebTrackHost;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 缓存数据追踪器
 */
public class ResourceTracker extends TrackerBase {

    /**
     * Key of the entry array in the record; prepare creates the array under it, and recordEvent
     * and findCurrentRecord read it back.
     */
    public String recordsKey = StringHelper.getString("");

    public ResourceTracker(WebTrackHost dataManager, String category, String webTag, JSONObject info, String endpoint, String sourceTag) {
        super(dataManager, category, webTag, info, endpoint, sourceTag);
    }

    @Override
    public void submit() {
        // Reporting runs inside a task handed to the host, not on the caller's thread.
        dataManager.runTask(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
    }

    public void report() {
        // record is assigned in the base constructor, so this guard only matters if something
        // later set the public field to null.
        if (record == null) {
            return;
        }
        String result = record.toString();
        // The whole record is serialised once; the second argument is one of its own string
        // fields, read with optString so an absent field gives an empty string rather than an
        // exception.
        AdStatsReporter.getInstance().reportLog(result, record.optString(StringHelper.getString("")));
    }

    @Override
    public void prepare() {
        try {
            record.putOpt(StringHelper.getString(""), webTag);
            // 创建记录数据
            record.put(recordsKey, new JSONArray());
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void onIntercept(Context context, String url, WebRequest request, WebResourceResponse response, WebResourceMeta requestInfo, Map<String, Object> extra) {

    }

    @Override
    public void recordRequest(WebRequest request, WebResourceResponse response, WebResourceMeta requestInfo, Callback2 onResult) {
        Uri requestUrl = request.getUri();
        if (requestUrl != null) {
            try {
                // 网址
                String endpoint = requestUrl.toString();
                // 类型
                String type = StringHelper.getString("");
                if (requestInfo != null && requestInfo.getType() != null) {
                    // Normalising means " Script " and "script" land in the same array.
                    type = requestInfo.getType().trim().toLowerCase();
                }

                // url 放在对应类型的数组中
                JSONObject currentRecord = findCurrentRecord();
                if (currentRecord != null) {
                    // The first URL of a type creates its array and later ones append to it;
                    // repeated URLs are appended again, not merged.
                    JSONArray categoryArray = currentRecord.optJSONArray(type);
                    if (categoryArray == null) {
                        categoryArray = new JSONArray();
                    }
                    categoryArray.put(endpoint);
                    currentRecord.putOpt(type, categoryArray);
                } else {
                    // With no entry for the current index, because recordEvent has not run for it,
                    // the URL is dropped and only a message is logged.
                    LogUtils.logMessage(StringHelper.getString(""), StringHelper.getString(""));
                }
            } catch (Exception e) {
                LogUtils.logException(e);
                LogUtils.logFailure(StringHelper.getString(""), StringHelper.getString(""), e);
            }
        }
        // The callback always gets false and no data, whether the URL was stored, dropped or
        // failed.
        onResult.onResult(false, null);
    }

    @Override
    public void recordEvent(String tag) {
        // The index is captured now and stored in the entry so that later requests can be matched
        // to it by findCurrentRecord.
        int currentId = dataManager.getCurrentIndex().get();
        JSONArray records = record.optJSONArray(recordsKey);
        try {
            JSONObject cache = new JSONObject();
            cache.put(StringHelper.getString(""), currentId);
            cache.put(StringHelper.getString(""), tag);
            // Appends in place; two calls under the same index add two entries, and
            // findCurrentRecord returns the first.
            records.put(cache);
            record.put(StringHelper.getString(""), records);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void recordAttribute(String name, String value) {

    }

    @Override
    public void recordDetail(JSONObject logItem, String method, WebResourceMeta requestInfo, String capturedPageUrl, String pageUrl, final Map<String, String> resHeaders, Map<String, Object> extra) {

    }

    @Override
    public boolean shouldTrackView(WebView webView) {
        // 接收全部的请求解析
        return true;
    }

    @Override
    public boolean shouldTrackInfo(WebResourceMeta requestInfo) {
        // 接收全部的请求解析
        return true;
    }

    @Override
    public void interceptWebView(Context context, String method, WebRequest parser, WebResourceResponse response, WebResourceMeta requestInfo, Map<String, Object> ext) {

    }

    /**
     * 查找当前记录
     */
    public JSONObject findCurrentRecord() {
        try {
            // Linear scan for the first entry whose stored id equals the host's current index.
            // Entries lacking an id read as -1 and never match. A missing array, a non-object
            // element or any other exception yields null.
            int currentId = dataManager.getCurrentIndex().get();
            JSONArray records = record.optJSONArray(recordsKey);
            if (records == null) {
                return null;
            }
            int count = records.length();

            for (int i = 0; i < count; i++) {
                JSONObject obj = records.getJSONObject(i);
                int id = obj.optInt(StringHelper.getString(""), -1);
                if (id != -1 && id == currentId) {
                    return obj;
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return null;
    }
}
