/*
 * An account-removal screen that holds back its confirm button until a ten-second countdown ends.
 * initData schedules a CountdownTask with id 100001 that rewrites the button text on each tick
 * and, on finish, calls setupButton to set the final text, a background and an
 * UnRegisterClickListener. The companion's static methods take the activity as argument:
 * showUnregisterDialog asks for confirmation with an UnregisterConfirmCallback, and doUnregister
 * calls navigate and then passes an UnregisterPresenter either a direct result or an upload.
 * onDestroy cancels the countdown by the same id.
 */
package com.dl.leidian.loud.speaker.setting.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.download.core.ActivityHolder
import app.download.core.BaseView
import app.download.core.CountdownManager
import app.download.core.CountdownTask
import app.download.core.CommonTipsDialog
import app.download.core.NullableValue
import app.download.core.SdkGlobals
import app.download.core.StringHelper
import app.download.core.UnRegisterClickListener
import app.download.core.UnregisterConfirmCallback
import app.download.core.UnregisterPresenter
import app.download.core.UserSession
import com.dl.common.base.BaseActivity
import com.dl.leidian.loud.R

class UnRegisterAccountActivity : BaseActivity(), BaseView, View.OnClickListener {

    companion object {
        @JvmStatic
        fun setupButton(activity: UnRegisterAccountActivity) {
            (activity.findViewById<View>(R.id.act_unregister_btn) as TextView).text =
                StringHelper.getString("")
            // Before this point no click listener is set on the button, so it does nothing while
            // the countdown runs.
            activity.findViewById<TextView>(R.id.act_unregister_btn).setOnClickListener(
                UnRegisterClickListener(activity)
            )
            activity.findViewById<TextView>(R.id.act_unregister_btn).setBackgroundResource(R.drawable.shape_dialog_common_tips_right_bg)
        }

        @JvmStatic
        fun showUnregisterDialog(activity: UnRegisterAccountActivity) {
            CommonTipsDialog.showTips(
                activity,
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                false,
                UnregisterConfirmCallback(activity)
            )
        }


        @JvmStatic
        fun doUnregister(activity: UnRegisterAccountActivity) {
            // navigate runs first, with a StringHelper string and false, before the user check.
            activity.navigate(StringHelper.getString(""), false)
            var callback = UnregisterPresenter(activity)
            val globals = SdkGlobals.Holder.INSTANCE
            // The check reads SdkGlobals, not UserSession; with no user info the presenter gets a
            // result string at once and no upload runs, otherwise uploadUserFile reports to the
            // same presenter.
            if (globals.userInfo == null) {
                callback.onResult(StringHelper.getString(""))
            } else {
                UserSession.uploadUserFile(callback)
            }
        }

    }

    override fun createPresenter(): ActivityHolder<*> {
        return NullableValue(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unregister
    }

    override fun initView() {
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
    }

    /**
     * The task id 100001 must match the one cancelled in onDestroy; 10000 ms total with 1000 ms
     * steps makes the button count down in whole seconds before onFinish.
     */
    override fun initData() {
        (findViewById<View>(R.id.view_common_title_bar_tv) as TextView).text =
            StringHelper.getString("")
        // Enable the confirm button once the countdown has finished
        CountdownManager.Holder.INSTANCE.schedule(object :
            CountdownTask(
                100001,
                10000,
                1000
            ) {
            // Runs once the 10000 ms have elapsed and swaps the countdown text for the usable
            // button.
            override fun onFinish() {
                setupButton(this@UnRegisterAccountActivity)
            }

            // millisUntilFinished / 1000 is Long division, so 9500 ms shows 9 and anything under
            // 1000 ms shows 0.
            @SuppressLint("")
            override fun onTick(millisUntilFinished: Long) {
                (findViewById<View>(R.id.act_unregister_btn) as TextView).text =
                    (StringHelper.getString("") + millisUntilFinished / 1000 + StringHelper.getString(
                        ""
                    ))
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling by the same id keeps later ticks and onFinish from touching the views of a
        // destroyed activity.
        CountdownManager.Holder.INSTANCE.cancel(100001)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            val id = v.id
            if (id == R.id.view_common_title_bar_iv) {
                finish()
            }
        }
    }
}
