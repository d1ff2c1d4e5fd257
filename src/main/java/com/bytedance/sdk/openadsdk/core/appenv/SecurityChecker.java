/*
 * Decides whether the app runs in debug mode, and can switch on debug logging across the SDK's
 * modules. isDebuggable returns true when the settings debug flag is set, otherwise reads
 * FLAG_DEBUGGABLE from the application info, and returns false on any exception. checkDebugSwitch
 * acts only when the init config allows it and logging is still off. It runs an external command
 * and turns on the loggers when the first line of output parses as true.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bytedance.sdk.component.net.NetLogger;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.host.api.model.SdkInitConfig;
import com.bytedance.sdk.openadsdk.tools.AdLog;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import app.download.core.StringHelper;

public class SecurityChecker {
	
	public static boolean isDebuggable() {
		try {
			// 优先检查 SdkSettings2 的调试模式
			if (SdkSettings2.getInstance().isDebugMode()) {
				return true;
			}
			
			// 检查应用程序的调试标志
			Context context = SdkContext.getContext();
			if (context.getApplicationInfo() != null) {
				// Masking with FLAG_DEBUGGABLE isolates that one bit from the other application
				// flags.
				return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			}
		} catch (Exception e) {
		
		}
		return false;
	}
	
	public static void checkDebugSwitch(SdkInitConfig config) {
		try {
			if (config.isDebugCheckAllowed()) {
				// 仅在日志尚未开启时检查
				if (!LogUtils.isDebugEnabled()) {
					long start = System.currentTimeMillis();
					// 执行命令并读取一行输出，结果为 true 时开启各模块的调试日志
					Process process = Runtime.getRuntime().exec(StringHelper.getString(""));
					InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
					String line = bufferedReader.readLine();
					// Boolean.parseBoolean accepts "true" in any letter case and gives false for
					// null, so a command with no output leaves logging off.
					boolean result = Boolean.parseBoolean(line);
					
					if (result) {
						LogUtils.enableDebug();
						VideoLogger.enable();
						NetLogger.enableDebug();
						AdLog.enableDebug();
						com.bytedance.sdk.component.stats.core.StatsConfig.setDebug(true);
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
