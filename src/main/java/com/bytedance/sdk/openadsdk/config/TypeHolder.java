/*
 * Pairs an AppLogInfo.Data with a type string: the Data constructor sets type only when the data
 * is null, or its userId is empty or equals a fixed string, and leaves it null otherwise, while
 * the String constructor leaves info null.
 */
package com.bytedance.sdk.openadsdk.config;

import android.text.TextUtils;

import com.bytedance.embedapplog.AppLogInfo;

import app.download.core.StringHelper;

public class TypeHolder {

	public AppLogInfo.Data info;
	public String type;

	public TypeHolder(AppLogInfo.Data type) {

		info = type;

		if (info == null
				|| TextUtils.isEmpty(info.userId)
				|| TextUtils.equals(StringHelper.getString(""), info.userId)) {
			this.type = StringHelper.getString("");
		}
	}

	public TypeHolder(String type) {
		this.type = type;
	}

	public AppLogInfo.Data getInfo() {
		return info;
	}

	public String getType() {
		return type;
	}
}
