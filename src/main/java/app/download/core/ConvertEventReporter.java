/*
 * Lifecycle hook for conversion reporting. start only logs. stop acts only once
 * GlobalFlags.initialized is set: it reports a register event, then logs the configured key event
 * type.
 */
package app.download.core;

import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;

public final class ConvertEventReporter implements Controllable {
		@Override
		public void start() {
				AppLog.logChunkedError(StringHelper.getString(""), StringHelper.getString(""));
		}

		@Override
		public void stop() {
				if (GlobalFlags.initialized) {
						ConvertReportHelper.onEventRegister(StringHelper.getString(""), true);
						AppLog.logChunkedError(StringHelper.getString(""), StringHelper.getString(""));
					ServerCommonConfig config = AdConfigManager2.config;
					// 1001 is used when AdConfigManager2 has no config yet.
					Integer convertType = config == null ? 1001: config.openTtKeyEventType();
					AppLog.logDebugMessage(StringHelper.getString("")+convertType);
				}
		}
}
