/*
 * An about-us screen that registers itself as click listener for the back icon and four rows,
 * fills the title, and shows the installed app's version name. onClick routes by view id: the two
 * privacy rows open WebViewActivity with a title and address from StringHelper, both contact rows
 * open one address through Prefs.openUrl, and the back icon closes the screen.
 */
package com.dl.leidian.loud.speaker.setting.ui

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.download.core.ActivityHolder
import app.download.core.Prefs
import app.download.core.BaseView
import app.download.core.NullableValue
import app.download.core.StringHelper
import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.leidian.loud.R

class AboutUsActivity : BaseActivity(), BaseView, View.OnClickListener {
    override fun createPresenter(): ActivityHolder<*> {
        return NullableValue(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    /**
     * Every registered view shares this activity as listener, so a new row needs both a
     * registration here and a matching id branch in onClick.
     */
    override fun initView() {
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.act_about_us_app_privacy).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.act_about_us_user_privacy).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.act_about_us_contact).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.act_about_us_contact_content).setOnClickListener(this)
    }

    override fun initData() {
        (findViewById<View>(R.id.view_common_title_bar_tv) as TextView).text = StringHelper.getString("")

        val packageManager: PackageManager = getPackageManager()
        var packageInfo: PackageInfo? = null
        // Starts as an empty string so that if the lookup throws, the version view gets empty
        // text; versionName itself may still be null.
        var appVersionName: String? = ""
        try {
            // Flags 0 requests no extra package details; only versionName is read.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            appVersionName = packageInfo.versionName;
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed lookup of the app's own package is only logged, and the screen still opens.
            e.printStackTrace();
        }
        (findViewById<View>(R.id.act_about_us_app_version) as TextView).text = appVersionName
    }

    override fun onClick(v: View?) {
        if (v != null) {
            val id = v.id;
            if (id == R.id.view_common_title_bar_iv) {
                finish();
            } else if (id == R.id.act_about_us_app_privacy) {
                WebViewActivity.start(
                    this,
                    StringHelper.getString(""),
                    StringHelper.getString("")
                );
            } else if (id == R.id.act_about_us_user_privacy) {
                WebViewActivity.start(
                    this,
                    StringHelper.getString(""),
                    StringHelper.getString("")
                );
            } else if (id == R.id.act_about_us_contact || id == R.id.act_about_us_contact_content) {
                // Both contact rows reach this branch and open the same address.
                Prefs.openUrl(
                    StringHelper.getString("")
                );
            }
        }
    }
}
