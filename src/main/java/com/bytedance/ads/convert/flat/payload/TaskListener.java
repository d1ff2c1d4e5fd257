/*
 * Implements BaseFetcher by storing each received event in the shared DeviceInfoHolder.deviceInfo
 * through setEvent, which refreshes the event entry in its JSON and map views.
 */
package com.bytedance.ads.convert.flat.payload;

import com.bytedance.ads.convert.flat.callback.BaseFetcher;
import com.bytedance.ads.convert.flat.event.EventPayload;

import org.jetbrains.annotations.NotNull;

import app.download.core.KotlinChecks;
import app.download.core.StringHelper;

public final class TaskListener implements BaseFetcher {
  @Override
  public void onEvent(@NotNull EventPayload event) {
    KotlinChecks.checkNotNullParameter(event, StringHelper.getString(""));
    // Hand the event to the shared device info
    DeviceInfoHolder.deviceInfo.setEvent(event);
  }
}
