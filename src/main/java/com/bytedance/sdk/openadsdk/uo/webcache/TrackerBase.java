/*
 * Holds the shared state and lifecycle contract for trackers that watch a WebView's resource
 * requests and report them as JSON. The constructor builds a common record: first fields chosen by
 * the runtime subclass, then category, device flag, two identifiers, SDK version, build tag,
 * device summary and origin tag. execute only calls prepare, so subclasses set up their record
 * structure there before request, event or submit calls arrive. Subclasses then add to record in
 * place, and submit sends it.
 */
package com.bytedance.sdk.openadsdk.uo.webcache;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.WebResourceMeta;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoUtils;
import com.bytedance.sdk.openadsdk.web.WebRequest;
import com.bytedance.sdk.openadsdk.web.WebTrackHost;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 缓存解析器基础类
 */
public abstract class TrackerBase {

    /**
     * Atomic, so the flag can be set and read from different threads without locking.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);

    public AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Report payload, built in the constructor before any subclass code runs and then added to in
     * place by subclass methods.
     */
    public JSONObject record;

    /**
     * Host used by subclasses; ResourceTracker takes its task runner and current index from it.
     */
    public WebTrackHost dataManager;

    // 分类
    public String category;

    /**
     * Kept for subclasses; ResourceTracker writes it into the record in prepare.
     */
    public String webTag;

    // 来源标识
    public String sourceTag = "";

    public TrackerBase(WebTrackHost manager, String category, String webTag, JSONObject source, String pageUrl, String originTag) {
        this.dataManager = manager;
        this.category = category;
        this.sourceTag = originTag;
        this.webTag = webTag;
        // 记录定义数据
        this.record = new JSONObject();
        try {
            // The runtime type picks which extra fields go first. Timestamps are whole seconds, so
            // 12,345 ms becomes 12.
            if (this instanceof WebResourceCache) {
                // pageUrl is only stored for WebResourceCache; other subclasses ignore it.
                record.putOpt(StringHelper.getString(""), pageUrl);
                record.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                record.putOpt(StringHelper.getString(""), System.currentTimeMillis() / 1000L);
            } else if (this instanceof ResourceTracker) {
                record.putOpt(StringHelper.getString(""), System.currentTimeMillis() / 1000L);
                // source is only dereferenced on this branch, so it must be non-null for a
                // ResourceTracker and may be null for other subclasses.
                record.putOpt(StringHelper.getString(""), source.optString(StringHelper.getString("")));
                record.putOpt(StringHelper.getString(""), source.optString(StringHelper.getString("")));
            }


            // 类别
            record.putOpt(StringHelper.getString(""), category);
            record.putOpt(StringHelper.getString(""), DeviceUtils.getDeviceFlag(SdkContext.getContext()));
            record.putOpt(StringHelper.getString(""), SdkSettings2.getInstance().getIdentifier());
            record.putOpt(StringHelper.getString(""), SdkSettings2.getInstance().getSecondaryIdentifier());
            record.putOpt(StringHelper.getString(""), AppInfoUtils.getSdkVersion());
            record.putOpt(StringHelper.getString(""), SdkConfig.buildTag);
            record.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            record.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            record.putOpt(StringHelper.getString(""), DeviceInfo.getSummary());
            // 原始标记
            record.putOpt(StringHelper.getString(""), originTag);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        // Called from the constructor, so the subclass override runs before the subclass's own
        // field initialisers and constructor body. An override must not rely on its own fields
        // yet. ResourceTracker's implementation is empty.
        recordAttribute(category, webTag);
    }

    /**
     * 执行
     */
    public void execute() {
        // execute does no more than prepare; callers still drive recordRequest, recordEvent and
        // submit themselves.
        prepare();
    }

    /**
     * 准备
     */
    public abstract void prepare();

    /**
     * 拦截回调
     */
    public abstract void onIntercept(Context context, String method, WebRequest parser, WebResourceResponse response, WebResourceMeta requestInfo, Map<String, Object> ext);

    /**
     * 记录请求日志
     *
     * @param parser      请求信息
     * @param response    响应
     * @param requestInfo 资源信息
     * @param onResult    回调
     */
    public abstract void recordRequest(WebRequest parser, WebResourceResponse response, WebResourceMeta requestInfo, Callback2 onResult);

    /**
     * 记录某个事件
     */
    public abstract void recordEvent(String tag);

    /**
     * 记录属性
     */
    public abstract void recordAttribute(String key, String value);

    /**
     * 记录详细信息
     *
     * @param logItem     日志
     * @param requestInfo 资源信息
     */
    public abstract void recordDetail(JSONObject logItem, String method, WebResourceMeta requestInfo, String url, String pageUrl, final Map<String, String> requestExtra, Map<String, Object> ext);

    /**
     * @param webView web视图
     * @return 是否跟踪该视图
     */
    public abstract boolean shouldTrackView(WebView webView);

    /**
     * @param requestInfo 资源请求信息
     * @return 是否跟踪该资源请求信息
     */
    public abstract boolean shouldTrackInfo(WebResourceMeta requestInfo);

    /**
     * 拦截web
     *
     * @param context     上下文
     * @param request     请求信息
     * @param response    响应信息
     * @param requestInfo 资源请求信息
     * @param ext         扩展数据
     */
    public abstract void interceptWebView(Context context, String pageUrl, WebRequest request, WebResourceResponse response, WebResourceMeta requestInfo, Map<String, Object> ext);

    /**
     * 上报日志
     */
    public abstract void submit();

    /**
     * 回调
     */
    public interface Callback2 {
        /**
         * 回调
         */
        void onResult(boolean success, Map<String, Object> data);
    }
}
