/*
 * Deletes stale files, whose names match a fixed prefix and suffix, from a directory under the
 * app's data dir. getInstance returns one instance held by Holder. scheduleCleanup records the
 * current wall-clock time and runs cleanOldFiles through TaskScheduler ten seconds later, logging
 * any throwable instead of propagating it.
 */
package com.kwad.components.core.cache2;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskScheduler;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public final class CacheCleaner {

	public static File getCacheDir(Context context) {
		return new File(context.getApplicationInfo().dataDir, StringHelper.getString(""));
	}

	public static CacheCleaner getInstance() {
		return Holder.get();
	}

	public final void scheduleCleanup(Context context) {
		final Context appContext = context;
		// The cutoff is taken when the job is scheduled, so files written during the ten-second
		// delay are newer than it and are kept.
		final long startTime = System.currentTimeMillis();
		TaskScheduler.schedule(new Runnable() {
			public final void run() {
				try {
					cleanOldFilesFor(CacheCleaner.this, appContext, startTime);
				} catch (Throwable error) {
					Logger2.printStackTraceOnly(error);
				}
			}
		}, 10, TimeUnit.SECONDS);
	}

	public static final class Holder {
		public static final CacheCleaner INSTANCE = new CacheCleaner((byte) 0);

		public static CacheCleaner get() {
			return INSTANCE;
		}
	}

	public CacheCleaner() {
	}

	public CacheCleaner(byte ignored) {
		this();
	}

	public static void cleanOldFilesFor(CacheCleaner cleaner, Context context, long startTime) {
		cleaner.cleanOldFiles(context, startTime);
	}

	// Deletes matching files older than both the newest match and the given time.
	private void cleanOldFiles(Context context, long startTime) {
		File[] files = getCacheDir(context).listFiles(new FileFilter() {
			public final boolean accept(File pathname) {
				String name = pathname.getName();
				return name.startsWith(StringHelper.getString("")) && name.endsWith(StringHelper.getString(""));
			}
		});
		// listFiles returns null when the directory is missing or unreadable, and then nothing is
		// deleted.
		if (files != null && files.length > 0) {
			long oldest = 0;
			for (File f : files) {
				oldest = Math.max(oldest, f.lastModified());
			}
			// Example: the newest match was modified at 5000 and startTime is 8000, giving a
			// threshold of 5000. Because the comparison is strict, the newest file itself is
			// always kept.
			long threshold = Math.min(startTime, oldest);
			for (File f : files) {
				if (f.exists() && f.lastModified() < threshold) {
					f.delete();
				}
			}
		}
	}
}
