/*
 * Resolves cache files for video data inside a directory, reports how many bytes are already
 * cached, and writes byte ranges at given offsets. getCacheFile and getEncodedCacheFile both make
 * sure the directory exists before building the File. getCachedLength tries the plain name first
 * and then the name built through UiStringHelper.
 */
package com.bykv.vk.openvk.component.video.util;

import static app.download.core.StringHelper.getString;

import java.io.File;
import java.io.RandomAccessFile;

import app.download.core.UiStringHelper;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;

public class CacheFiles {
	public static File getCacheFile(String videoDir, String cacheFileName) {
		File cacheDir = new File(videoDir);
		// A plain file sitting at the directory path is deleted so that mkdirs can create the
		// directory in its place.
		if (cacheDir.isFile()) {
			cacheDir.delete();
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		return new File(cacheDir, cacheFileName);
	}

	// Same directory handling as getCacheFile, but the file name is derived from cacheFileName.
	public static File getEncodedCacheFile(String videoDir, String cacheFileName) {
		File cacheDir = new File(videoDir);
		if (cacheDir.isFile()) {
			cacheDir.delete();
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		return new File(cacheDir, UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString(cacheFileName)));
	}

	public static long getCachedLength(String cacheDir, String cacheFileName) {
		File cachedFile = getCacheFile(cacheDir, cacheFileName);
		if(cachedFile.exists()){
			return  cachedFile.length();
		}
		else{
			// Reached only when the plain-named file is missing; if the derived name is missing
			// too, the method falls through and an uncached video reads as length 0.
			File cachedEncodeFile = getEncodedCacheFile(cacheDir, cacheFileName);
			if(cachedEncodeFile.exists()){
				return  cachedEncodeFile.length();
			}
		}
		return 0;
	}

	/**
	 * Seeks to offset and writes the first length bytes of buffer. Any failure, such as length
	 * exceeding the buffer, is logged and reported as false rather than thrown.
	 */
	public static boolean writeAt(RandomAccessFile randomAccessFile, byte[] buffer, long offset, int length){
		try {
			randomAccessFile.seek(offset);
			randomAccessFile.write(buffer ,0,length);
			return true;
		}catch (Throwable e){
            VideoLogger.debug(getString(""), getString(""), e);
		}
		return false;
	}
}
