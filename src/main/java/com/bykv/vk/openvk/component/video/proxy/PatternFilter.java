/*
 * Accepts a file only when its entire name matches one regular expression, compiled once per
 * instance; the directory is ignored.
 */
package com.bykv.vk.openvk.component.video.proxy;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

import app.download.core.StringHelper;

public final class PatternFilter implements FilenameFilter {
	public Pattern pattern = Pattern.compile(StringHelper.getString(""));

	@Override
	public boolean accept(File file, String fileName) {
		return pattern.matcher(fileName).matches();
	}
}
