/*
 * Builds the launch Intent for an IntentTask. The action string is u.b joined with a decoded
 * suffix. The task's payload and three fixed extras are attached, and the flags start the target
 * in a new, cleared task.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.hc.u;

public class DownloadIntentTemplate extends IntentTask {
	public DownloadIntentTemplate(Context context, com.ss.android.socialbase.downloader.uo.d downloadItem, String url) {
		super(context, downloadItem, url);
	}

	@Override
	public Intent buildIntent() {
		Intent intent = new Intent(UiStringHelper.appendStringAndDecodedBuild(new StringBuilder(), u.b, ""));
		intent.putExtra(StringHelper.getString(""), this.payload);
		intent.putExtra(StringHelper.getString(""), 1);
		intent.putExtra(StringHelper.getString(""), 1);
		intent.putExtra(StringHelper.getString(""), true);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(1073741824);
		return intent;
	}
}
