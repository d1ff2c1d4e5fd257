/*
 * A settings screen with a back icon and two account rows, each handled in onClick by view id.
 * Both account rows first check UserSession.getUserInfo(): with none they only show a notice.
 * Otherwise logout opens a CommonTipsDialog whose response goes to a SettingClickHandler bound to
 * this activity, and account removal starts UnRegisterAccountActivity.
 */
package com.dl.leidian.loud.speaker.setting.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.download.core.ActivityHolder
import app.download.core.BaseView
import app.download.core.CommonTipsDialog
import app.download.core.NullableValue
import app.download.core.SettingClickHandler
import app.download.core.StringHelper
import app.download.core.ToastHelper
import app.download.core.UserSession
import com.dl.common.base.BaseActivity
import com.dl.leidian.loud.R

class SettingActivity : BaseActivity(), BaseView,
    View.OnClickListener {

    override fun createPresenter(): ActivityHolder<*> {
        return NullableValue(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            val id = v.id;
            if (id == R.id.view_common_title_bar_iv) {
                finish();
            } else if (id == R.id.act_setting_exit_login) {
                // A null user info ends the flow here with a notice instead of the dialog.
                if (UserSession.getUserInfo() == null) {
                    ToastHelper.showNotice(
                        StringHelper.getString("")
                    );
                } else {
                    // Four StringHelper strings fill the dialog and the false flag is passed
                    // through unchanged; the response is left to SettingClickHandler, so no logout
                    // work happens in this activity.
                    CommonTipsDialog.showTips(
                        this,
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        false,
                        SettingClickHandler(this)
                    );
                }
            } else if (id == R.id.act_setting_unregister_account) {
                if (UserSession.getUserInfo() == null) {
                    ToastHelper.showNotice(
                        StringHelper.getString("")
                    );
                } else {
                    // The same null check as logout applies, so the removal screen is only started
                    // when user info is present.
                    var intent = Intent(this, UnRegisterAccountActivity::class.java);
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                    startActivity(intent);
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting;
    }

    override fun initView() {
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this);
        findViewById<LinearLayout>(R.id.act_setting_exit_login).setOnClickListener(this);
        findViewById<LinearLayout>(R.id.act_setting_unregister_account).setOnClickListener(this);
    }

    /**
     * Only the title is filled here; the rows load no data.
     */
    override fun initData() {
        (findViewById<View>(R.id.view_common_title_bar_tv) as TextView).text = StringHelper.getString("");
    }
}
