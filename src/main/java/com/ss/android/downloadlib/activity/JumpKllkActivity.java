/*
 * Opens a URL tied to a nonzero id from the launch intent, either through a supplied package or in
 * a browser, then closes itself. A missing intent, empty URL or zero id is logged and the activity
 * finishes at once, and onPause also finishes it, so it ends once it leaves the foreground.
 */
package com.ss.android.downloadlib.activity;

import android.content.Intent;
import android.text.TextUtils;

import app.download.core.AppConfig;
import app.download.core.AppJumper;
import app.download.core.DownloadLogger;
import app.download.core.NotifyHelper;
import app.download.core.StringHelper;

public class JumpKllkActivity extends TTDelegateActivity {

    @Override
    public void handleIntent() {
        Intent intent = getIntent();
        if (getIntent() == null) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            NotifyHelper.finishActivity(this);
            return;
        }
        String url = intent.getStringExtra(StringHelper.getString(""));
        // A zero id counts as absent, since 0 is also the default when the extra is missing.
        long id = intent.getLongExtra(StringHelper.getString(""), 0);
        if (TextUtils.isEmpty(url) || id == 0) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            NotifyHelper.finishActivity(this);
            return;
        }
        boolean packageRequested = intent.getBooleanExtra(StringHelper.getString(""), false);
        String getPackage = intent.getStringExtra(StringHelper.getString(""));
        // The package route runs only when the flag is set and a non-empty package name was
        // supplied; otherwise the browser path runs.
        boolean goPack = packageRequested & (!TextUtils.isEmpty(getPackage));

        if (goPack) {
            AppJumper.openWithPackage(this, url, id, getPackage, true);
            NotifyHelper.finishActivity(this);
        } else {
            // A missing config key yields 0, so openInBrowser gets false and the activity finishes
            // right away.
            int useDefaultBrowser = AppConfig.getConfig().optInt(StringHelper.getString(""), 0);
            AppJumper.openInBrowser(this, url, id, useDefaultBrowser == 1);
            // The activity stays open only when the config flag is 1
            if (useDefaultBrowser != 1) {
                NotifyHelper.finishActivity(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NotifyHelper.finishActivity(this);

    }
}
