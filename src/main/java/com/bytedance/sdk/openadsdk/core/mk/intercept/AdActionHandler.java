/*
 * Handles a download-type ad click. checkInterceptor first lets the bound BaseInterceptor decide,
 * then handleAction or handleWithAsyncLoad collects the app info and shows a download dialog,
 * either rendered from a template or plain. bindInterceptor copies the handler's context, ad model
 * and enabled state into the interceptor, while skipCheck, level and forced reach it only when
 * checkInterceptor runs. Dialog buttons and render results come back through listener objects that
 * log events, and every payload carries the interceptor mode from buildBaseJson. The anonymous
 * listeners and the background task reach the handler only through the static helpers.
 */
package com.bytedance.sdk.openadsdk.core.mk.intercept;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.adclick.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.action.download.listener.DownloadListener;
import com.bytedance.sdk.openadsdk.core.action.download.listener.PendingAction;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.appenv.AdActionHelper;
import com.bytedance.sdk.openadsdk.core.settings2.AdAttribute;
import com.bytedance.sdk.openadsdk.core.settings2.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings2.MaterialDetails;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.ReportItem;
import com.bytedance.sdk.openadsdk.core.stats.EventLogger;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.list.RenderListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 处理广告下载点击：拦截检查、下载弹窗及相关事件上报。
 */
public class AdActionHandler {
  public Context context;
  public AdModel material;
  /**
   * Pushed into the interceptor only by bindInterceptor, so changing it after setInterceptor
   * leaves an already bound interceptor unchanged.
   */
  public boolean enabled = true;
  /**
   * Unlike enabled, skipCheck, level and forced are pushed into a ConfigurableInterceptor on every
   * checkInterceptor call, so later changes still take effect.
   */
  public boolean skipCheck = false;
  public int level = 0;
  public boolean forced = false;

  public BaseInterceptor interceptor;
  public DownloadListener listener;

  public AdActionHandler(Context context, AdModel material) {
    this.context = context;
    this.material = material;
  }

  /**
   * 从本地存储读取配置值，存储不可用时返回null
   */
  private String getConfigString(String key) {
    KeyValueStore configManager = FeatureSwitches.getStorage();
    if (configManager == null) {
      return null;
    }
    // With storage present, an absent key yields the empty default rather than null, so null means
    // only that storage is missing.
    return configManager.getString(key, "");
  }

  /**
   * Builds the listener passed to the template dialog. Success logs result 5 and failure logs
   * result 6 with the error code and message. Either outcome then clears the listener that
   * openDelegateActivity registered on TTDelegateActivity.
   */
  private RenderListener createCallback(final String eventName) {
    return new RenderListener() {
      @Override
      public void onRenderFail(int errorCode, String errorMsg) {
        sendEventWithCode(AdActionHandler.this, getMaterial(AdActionHandler.this), eventName, 6,
            errorCode, errorMsg);
        TTDelegateActivity.setRenderListener((RenderListener) null);
      }

      @Override
      public void onRenderSuccess(BaseWidget<View> widget) {
        sendEventWithCode(AdActionHandler.this, getMaterial(AdActionHandler.this), eventName, 5, 0,
            "");
        TTDelegateActivity.setRenderListener((RenderListener) null);
      }
    };
  }

  /**
   * 将字节数格式化为MB
   */
  public String formatMegabytes(long bytes) {
    // Zero or negative sizes return a fixed string and skip formatting.
    if (bytes <= 0) {
      return StringHelper.getString("");
    }
    // Example: 5242880 bytes gives 5.0 before it is put through the format string.
    double mb = bytes / 1024.0 / 1024.0;
    return String.format(StringHelper.getString(""), mb);
  }

  /**
   * 按万/亿规则格式化数量（四舍五入）
   */
  public String formatCountRounded(long count) {
    // Counts are rounded within a unit: 150000000 gives round(1.5)=2 in the larger unit, 15000
    // gives 2 in the smaller unit, 9999 stays "9999", and zero or less returns a fixed string.
    if (count >= 100000000) {
      long wan = Math.round(count / 100000000.0);
      return String.format(StringHelper.getString(""), wan);
    } else if (count >= 10000) {
      long wan = Math.round(count / 10000.0);
      return String.format(StringHelper.getString(""), wan);
    } else if (count > 0) {
      return String.valueOf(count);
    } else {
      return StringHelper.getString("");
    }
  }

  /**
   * 按万/亿规则格式化数量（向下取整）
   */
  public String formatCount(long count) {
    // Same thresholds as formatCountRounded, but integer division truncates: 19999 gives 1 and
    // 150000000 gives 1.
    if (count >= 100000000) {
      long wan = count / 100000000;
      return String.format(StringHelper.getString(""), wan);
    } else if (count >= 10000) {
      long wan = count / 10000;
      return String.format(StringHelper.getString(""), wan);
    } else if (count > 0) {
      return String.valueOf(count);
    } else {
      return StringHelper.getString("");
    }
  }

  /**
   * Treats url as JSON object text. Mode 4 adds the JS and web URLs, a rounded download count and,
   * when a report item exists, a size in MB from its priority and a count from its status. Mode 3
   * adds one fixed pair.
   */
  private String appendAdExtras(String url) {
    int linkMode = AdSettings.getDeepLinkMode(material);
    try {
      if (linkMode == 4) {
        JSONObject obj = new JSONObject(url);
        obj.put(StringHelper.getString(""), AdSettings.getJsUrl(material));
        obj.put(StringHelper.getString(""), AdSettings.getWebUrl(material));
        obj.put(StringHelper.getString(""), formatCountRounded(material.getDownloadCount()));
        ReportItem reportItem = material.getReportItem();
        if (reportItem == null) {
          // Without a report item the size and count fields are left out, but the fields already
          // added are still returned.
          return obj.toString();
        }
        obj.put(StringHelper.getString(""), formatMegabytes(reportItem.getPriority()));
        obj.put(StringHelper.getString(""), formatCount(reportItem.getStatus()));
        return obj.toString();
      } else if (linkMode == 3) {
        JSONObject obj = new JSONObject(url);
        obj.put(StringHelper.getString(""), StringHelper.getString(""));
        return obj.toString();
      }
    } catch (JSONException e) {
    }
    // Reached for any mode other than 3 and 4, and whenever parsing or a put fails; the input
    // comes back unchanged even if some fields were already added.
    return url;
  }

  /**
   * Binds with the handler's current material.
   */
  public void setInterceptor(BaseInterceptor interceptor) {
    bindInterceptor(interceptor, material);
  }

  /**
   * A null interceptor is still stored, which makes checkInterceptor return true. The interceptor
   * receives the material argument, which may differ from the handler's own field.
   */
  public void bindInterceptor(BaseInterceptor interceptor, AdModel material) {
    this.interceptor = interceptor;
    if (interceptor == null) {
      return;
    }
    interceptor.setContext(context);
    interceptor.setMaterial(material);
    interceptor.setEnabled(enabled);
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setSkipCheck(boolean skipCheck) {
    this.skipCheck = skipCheck;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setForced(boolean forced) {
    this.forced = forced;
  }

  public void setListener(DownloadListener listener) {
    this.listener = listener;
  }

  public boolean checkInterceptor(boolean openWebIntoLP) {
    if (interceptor == null) {
      return true;
    }
    if (interceptor instanceof ConfigurableInterceptor) {
      ConfigurableInterceptor middleware =
          (ConfigurableInterceptor) interceptor;
      // forced is set when either the argument or the field is true. Interceptors that are not
      // ConfigurableInterceptor skip these three settings.
      middleware.setForced(openWebIntoLP || forced);
      middleware.setSkipCheck(skipCheck);
      middleware.setLevel(level);
    }
    return interceptor.showIfNeeded();
  }

  /**
   * Given info, it is enriched with the material details' array and ratio and serialized.
   * Otherwise the material's download JSON, app name and attribute privacy URL are used. Note that
   * storeUrl holds the app name.
   */
  private void handleClick(AdInfo2 info, final String eventName, final PendingAction action) {
    AdActionHelper.DialogListener listener = createDialogListener(eventName, action);
    try {
      String targetUrl = "";
      String storeUrl = "";
      String privacyUrl = "";
      if (info != null) {
        MaterialDetails details = material.getMaterialDetails();
        if (details != null) {
          info.setArray(details.getArray());
          info.setRatio(details.getRatio());
        }
        targetUrl = info.toJsonString();
        storeUrl = info.getAppName();
        privacyUrl = info.getPrivacyUrl();
      } else {
        targetUrl = material.getDownloadJson();
        storeUrl = AdMaterialUtils.getAppName(material);
        AdAttribute adAttribute = material.getAttribute();
        if (adAttribute != null) {
          privacyUrl = adAttribute.getPrivacyUrl();
        }
      }
      // When templates are enabled and rendering is possible, nothing is logged here; the render
      // callbacks report the outcome later.
      if (!UgenoTemplateLoader.isTemplateEnabled(material)) {
        EventLogger.reportJsonEvent2(material, eventName, StringHelper.getString(""),
            buildBaseJson());
      } else if (!UgenoTemplateLoader.canRender(
          context, material, storeUrl)) {
        reportEvent(material, eventName,
            UgenoTemplateLoader.getRenderStatus(context, material, storeUrl), 0, "");
      }

      JSONObject extraJson = new JSONObject();
      extraJson.put(StringHelper.getString(""), storeUrl);
      extraJson.put(StringHelper.getString(""), privacyUrl);
      extraJson.put(StringHelper.getString(""), material.getExtra());

      // The extras are added before either dialog receives targetUrl, and the render listener is
      // registered before a dialog is shown.
      targetUrl = appendAdExtras(targetUrl);
      openDelegateActivity(eventName);

      if (UgenoTemplateLoader.canRender(context,
          material, storeUrl)) {
        startDownload(eventName, listener, targetUrl, privacyUrl, extraJson);
      } else {
        AdActionHelper.showDownloadDialog(context, material.getInteractionType(),
            targetUrl, extraJson.toString(), listener, material);
      }
    } catch (JSONException e) {
      // A failed put here or in startDownload aborts the rest, so no dialog appears.
      LogUtils.logException(e);
    }
  }

  /**
   * Sets a true flag in the extra JSON, turns the link into render data through the template
   * loader (held in appName), and shows the dialog with createCallback's render listener.
   */
  private void startDownload(String eventName, AdActionHelper.DialogListener listener, String link,
      String privacyUrl, JSONObject extraJson) throws JSONException {
    extraJson.put(StringHelper.getString(""), true);
    String appName =
        UgenoTemplateLoader.buildRenderData(context, link, material, privacyUrl);
    AdActionHelper.showDownloadDialog(context, material.getInteractionType(),
        appName, extraJson.toString(), listener, createCallback(eventName), material);
  }

  /**
   * Yes runs the pending action, tells the handler's download listener, sets the global
   * dialogConfirmed flag and logs. No does nothing. Cancel only logs. The listener field is read
   * at tap time, so a setListener call made after the dialog opens still takes effect.
   */
  private AdActionHelper.DialogListener createDialogListener(final String eventName,
      final PendingAction action) {
    return new AdActionHelper.DialogListener() {
      @Override
      public void onDialogBtnYes() {
        if (action != null) {
          action.execute();
        }
        if (listener != null) {
          listener.onDownloadConfirmed();
        }
        InterceptFlags.dialogConfirmed = true;
        EventLogger.reportJsonEvent2(getMaterial(AdActionHandler.this), eventName,
            StringHelper.getString(""), buildStatsJson(AdActionHandler.this));
      }

      @Override
      public void onDialogBtnNo() {
      }

      @Override
      public void onDialogCancel() {
        EventLogger.reportJsonEvent2(getMaterial(AdActionHandler.this), eventName,
            StringHelper.getString(""), buildStatsJson(AdActionHandler.this));
      }
    };
  }

  /**
   * Applies only in deep link mode 4. Success reports status 0 and failure reports status 1 with
   * the message; the failure type is ignored. Either outcome then clears the static slot.
   */
  private void openDelegateActivity(final String eventName) {
    if (AdSettings.getDeepLinkMode(material) != 4) {
      return;
    }
    TTDelegateActivity.setRenderListener(new RenderListener() {
      @Override
      public void onRenderFail(int type, String message) {
        sendStatusEvent(AdActionHandler.this, eventName, 1, message);
        TTDelegateActivity.setRenderListener((RenderListener) null);
      }

      @Override
      public void onRenderSuccess(BaseWidget<View> widget) {
        sendStatusEvent(AdActionHandler.this, eventName, 0, "");
        TTDelegateActivity.setRenderListener((RenderListener) null);
      }
    });
  }

  /**
   * Mode is 0 when no interceptor is bound. A failed put is logged, and the object is returned
   * anyway, possibly empty.
   */
  private JSONObject buildBaseJson() {
    JSONObject json = new JSONObject();
    try {
      int mode = 0;
      if (interceptor != null) {
        mode = interceptor.getMode();
      }
      json.put(StringHelper.getString(""), mode);
    } catch (Exception e) {
      LogUtils.logException(e);
    }
    return json;
  }

  private void reportEvent(AdModel material, String eventName, int result, int errorCode,
      String errorMsg) {
    JSONObject json = buildBaseJson();
    try {
      // Only result 6 adds the error code and, when material is non-null, the message and the
      // stored value keyed by the template info key.
      if (6 == result) {
        json.put(StringHelper.getString(""), errorCode);
        if (material != null) {
          String configKey = material.getTemplateInfo().getKey();
          json.put(StringHelper.getString(""), errorMsg);
          json.put(StringHelper.getString(""), getConfigString(configKey));
        }
      }
      json.put(StringHelper.getString(""), result);
    } catch (Exception ignored) {
    }
    // Logged against the handler's own material; the material argument only gates the failure
    // fields.
    EventLogger.reportJsonEvent2(this.material, eventName, StringHelper.getString(""), json);
  }

  private void reportStatus(String eventName, int status, String message) {
    JSONObject json = buildBaseJson();
    try {
      json.put(StringHelper.getString(""), message);
      json.put(StringHelper.getString(""), status);
    } catch (Exception ignored) {
    }
    EventLogger.reportJsonEvent2(material, eventName, StringHelper.getString(""), json);
  }

  /**
   * Static wrappers that the anonymous listeners and the background task call instead of the
   * handler's private methods.
   */
  public static void sendEventWithCode(
      AdActionHandler handler, AdModel material, String eventName, int result, int errorCode,
      String errorMsg) {
    handler.reportEvent(material, eventName, result, errorCode, errorMsg);
  }

  public static void sendStatusEvent(
      AdActionHandler handler, String eventName, int status, String message) {
    handler.reportStatus(eventName, status, message);
  }

  public static void sendEvent(
      AdActionHandler handler, AdInfo2 info, String eventName, PendingAction action) {
    handler.handleClick(info, eventName, action);
  }

  public static JSONObject buildStatsJson(AdActionHandler handler) {
    return handler.buildBaseJson();
  }

  public static AdModel getMaterial(AdActionHandler handler) {
    return handler.material;
  }

  public static DownloadListener getListener(AdActionHandler handler) {
    return handler.listener;
  }

  public void handleWithAsyncLoad(
      AdInfo2 info,
      final String eventName,
      final String cacheKey,
      final PendingAction action) {
    if (material == null) {
      return;
    }
    // 缺少广告信息时先在后台线程加载
    boolean needAsyncLoad =
        info == null && material.getLoadType() == 2 && !(interceptor instanceof DeepLinkResult);
    // The task loads an AdInfo2 through SdkContext with cacheKey and then runs handleClick on that
    // worker thread. If the result is null, handleClick falls back to the material's own fields.
    if (needAsyncLoad) {
      TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
        @Override
        public void run() {
          AdInfo2 cachedInfo =
              SdkContext.get().loadAdInfo(getMaterial(AdActionHandler.this), cacheKey);
          sendEvent(AdActionHandler.this, cachedInfo, eventName, action);
        }
      });
    } else {
      handleClick(info, eventName, action);
    }
  }

  public void handleAction(String eventName, PendingAction action) {
    if (material == null) {
      return;
    }
    // Always takes the path that builds everything from the material's own fields.
    handleClick((AdInfo2) null, eventName, action);
  }
    // Members that callers use and this piece lacks: plain values.
    public void setSoundEnabled(boolean p0) {}
    // (end of added members)
}
