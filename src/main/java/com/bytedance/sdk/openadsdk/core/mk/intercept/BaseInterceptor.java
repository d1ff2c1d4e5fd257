/*
 * Base for interceptors that decide whether a download click is stopped. The owning handler
 * injects context, ad model and enabled state, then calls showIfNeeded, which defers to the
 * subclass's shouldIntercept and records any interception in InterceptFlags. needsConfirm gives a
 * network- and size-based test for asking the user first.
 */
package com.bytedance.sdk.openadsdk.core.mk.intercept;

import android.content.Context;

import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.ReportItem;

import app.download.core.StringHelper;

/**
 * Base class for download interceptors.
 */

public abstract class BaseInterceptor {
  public Context context;
  public AdModel material;
  public boolean enabled = true;
  public int mode;

  public abstract boolean shouldIntercept();

  /**
   * Whether the download needs the user's confirmation under the current network.
   */
  public boolean needsConfirm() {
    int netType = DeviceUtils.getNetworkType(context);
    if (material == null) {
      return false;
    }
    int rawType = AdSettings.getNetworkSetting(material);
    // -1 defers to the global allowed-network check, 0 never asks, 2 asks unless the network type
    // is 4, and 3 always asks. Other values fall through to the size test.
    switch (rawType) {
      case -1:
        return !SdkSettings2.get().isAllowedNetwork(netType);
      case 0:
        return false;
      case 2:
        return netType != 4;
      case 3:
        return true;
    }

    if (SdkSettings2.get().isAllowedNetwork(netType)) {
      return false;
    }
    ReportItem vs = material.getReportItem();
    // Example: a priority of 200 against a cache size of 150 asks for confirmation. With no
    // positive priority, the fixed threshold is compared instead.
    if (vs != null && vs.getPriority() > 0) {
      return vs.getPriority() > AdSettings.getCacheSize(material);
    } else {
      // 100 MB default threshold
      return 104857600 > AdSettings.getCacheSize(material);
    }
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public void setMaterial(AdModel model) {
    material = model;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Missing material or context returns true without calling shouldIntercept, and disabled returns
   * false. With no network (type 0) a toast is shown but the check still runs. The two flags are
   * set here and never cleared in this class.
   */
  public boolean showIfNeeded() {
    if (material == null || context == null) {
      return true;
    }
    if (!enabled) {
      return false;
    }
    if (DeviceUtils.getNetworkType(context) == 0) {
      try {
        ToastUtils.show(context, ResourcesUtils.getString(context, StringHelper.getString("")), 0);
      } catch (Throwable ignored) {
      }
    }
    boolean intercepted = shouldIntercept();
    if (intercepted) {
      InterceptFlags.intercepted = true;
      InterceptFlags.dialogShown = true;
    }
    return intercepted;
  }

  public int getMode() {
    return mode;
  }
}
