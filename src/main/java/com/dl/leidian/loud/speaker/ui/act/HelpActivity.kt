/*
 * Shows a help screen with two tabs, a list of entries that open WebViewActivity pages, expandable
 * questions, a customer-contact link and a VIP payment check. initView routes every clickable view
 * to onClick, which dispatches on the view id. The VIP entry expands its answer and then, for a
 * logged-in user, ends in HelpRequestCallback in one of three ways: onFail(300) for a VIP user, an
 * order query for a stored order id, or onFail(301) when there is none. All view access goes
 * through findViewCached, so each id is looked up at most once once found.
 */
package com.dl.leidian.loud.speaker.ui.act

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.leidian.loud.R

import app.download.core.ActivityHolder
import app.download.core.AdUtils
import app.download.core.AppLog
import app.download.core.HelpPresenter
import app.download.core.HelpRequestCallback
import app.download.core.HelpView
import app.download.core.PaymentManager
import app.download.core.PaymentQueryRequest
import app.download.core.PaymentState
import app.download.core.Prefs
import app.download.core.StringHelper
import app.download.core.UserSession

class HelpActivity : BaseActivity(), HelpView, View.OnClickListener {

    override fun createPresenter(): ActivityHolder<*> {
        return HelpPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }

    override fun initView() {
        // Every listed id must exist in activity_help with the cast type. A missing view makes the
        // cast or !! throw when the screen is set up.
        this.findViewCached(R.id.view_common_title_bar_iv)!!.setOnClickListener(this)
        (this.findViewCached(R.id.act_help_tab_other) as TextView).setOnClickListener(this)
        (this.findViewCached(R.id.act_help_tab_keyboard) as TextView).setOnClickListener(this)
        (this.findViewCached(R.id.act_help_real_volume) as RelativeLayout).setOnClickListener(this)
        (this.findViewCached(R.id.act_help_cycle_volume) as RelativeLayout).setOnClickListener(this)
        (this.findViewCached(R.id.act_help_volume_increase) as RelativeLayout).setOnClickListener(
            this
        )
        (this.findViewCached(R.id.act_help_volume_fix) as RelativeLayout).setOnClickListener(this)
        (this.findViewCached(R.id.act_help_other_vip_pay) as ConstraintLayout).setOnClickListener(
            this
        )
        (this.findViewCached(R.id.act_help_other_custom) as ConstraintLayout).setOnClickListener(
            this
        )
        (this.findViewCached(R.id.act_help_other_not_found) as ConstraintLayout).setOnClickListener(
            this
        )
        (this.findViewCached(R.id.act_help_contact_custom_tv) as TextView).setOnClickListener(this)
    }

    override fun initData() {
        // Sets the shared title bar text.
        val view = this.findViewCached(R.id.view_common_title_bar_tv) as TextView
        view.text = StringHelper.getString("")
    }

    override fun onClick(view: View?) {
        // Guards against a null view passed to onClick.
        if (view == null) {
            return
        }
        val viewId = view.id
        // The back icon closes the screen.
        if (viewId == R.id.act_help_tab_root || viewId == R.id.view_common_title_bar_iv) {
            this.finish()
        } else if (viewId == R.id.act_help_real_volume) {
            // The four volume entries each open WebViewActivity with their own pair of strings and
            // differ only in those strings.
            WebViewActivity.start(
                this,
                StringHelper.getString(""),
                StringHelper.getString("")
            )
        } else if (viewId == R.id.act_help_cycle_volume) {
            WebViewActivity.start(
                this,
                StringHelper.getString(""),
                StringHelper.getString("")
            )
        } else if (viewId == R.id.act_help_volume_increase) {
            WebViewActivity.start(
                this,
                StringHelper.getString(""),
                StringHelper.getString("")
            )
        } else if (viewId == R.id.act_help_volume_fix) {
            WebViewActivity.start(
                this,
                StringHelper.getString(""),
                StringHelper.getString("")
            )
        } else {
            // Each question expands by showing its answer and hiding its arrow. Nothing collapses
            // it again, so repeated clicks leave it open.
            if (viewId == R.id.act_help_other_vip_pay) {
                (this.findViewCached(R.id.act_help_other_vip_pay_answer) as TextView).visibility =
                    View.VISIBLE
                (this.findViewCached(R.id.act_help_other_vip_pay_arrow) as ImageView).visibility =
                    View.GONE
                // Without a logged-in user, only the answer is expanded and no payment check runs.
                if (UserSession.getUserInfo() == null) {
                    return
                }
                // Called before the result is known, on every branch below.
                this.navigate(StringHelper.getString(""), false)
                val callback = HelpRequestCallback(this)
                // The stored order id is read from preferences under PaymentManager.tagKey. An
                // empty string means no order.
                val order = AdUtils.getStringPref(PaymentManager.tagKey, "")
                AppLog.logDebugMessage(StringHelper.getString("") + order)
                val failCode: Int
                // A user who is already VIP gets code 300 through the same onFail path, without a
                // query.
                if (PaymentState.isVip()) {
                    AppLog.logDebugMessage(StringHelper.getString(""))
                    failCode = 300
                } else {
                    // A stored order is queried; without one the request fails
                    if (!TextUtils.isEmpty(order)) {
                        // Returns here because the result arrives later through the callback
                        // wrapped in PaymentQueryRequest.
                        PaymentManager.queryOrder(order, PaymentQueryRequest(order, callback))
                        return
                    }
                    AppLog.logDebugMessage(StringHelper.getString(""))
                    failCode = 301
                }
                // Reached with 300 for a VIP user or 301 for a non-VIP user with no stored order.
                callback.onFail(failCode, StringHelper.getString(""))
            } else if (viewId == R.id.act_help_other_custom) {
                (this.findViewCached(R.id.act_help_other_custom_answer) as TextView).visibility =
                    View.VISIBLE
                (this.findViewCached(R.id.act_help_other_custom_arrow) as ImageView).visibility =
                    View.GONE
            } else if (viewId == R.id.act_help_other_not_found) {
                (this.findViewCached(R.id.act_help_other_not_found_answer) as TextView).visibility =
                    View.VISIBLE
                (this.findViewCached(R.id.act_help_other_not_found_arrow) as ImageView).visibility =
                    View.GONE
            } else if (viewId == R.id.act_help_tab_keyboard) {
                (this.findViewCached(R.id.act_help_tab_keyboard) as TextView).setTabSelected(true)
                (this.findViewCached(R.id.act_help_tab_other) as TextView).setTabSelected(false)
                showOnlyViews(this.findViewCached(R.id.act_help_keyboard_help) as LinearLayout)
            } else if (viewId == R.id.act_help_tab_other) {
                (this.findViewCached(R.id.act_help_tab_other) as TextView).setTabSelected(true)
                (this.findViewCached(R.id.act_help_tab_keyboard) as TextView).setTabSelected(false)
                showOnlyViews(this.findViewCached(R.id.act_help_other_help) as LinearLayout)
            } else if (viewId == R.id.act_help_contact_custom_tv) {
                Prefs.openUrl(StringHelper.getString(""))
            }
        }
    }

    /**
     * Switches a tab between the selected and unselected drawable and text color. The two tab
     * handlers call it on both tabs so exactly one looks selected.
     */
    fun TextView.setTabSelected(selected: Boolean) {
        if (selected) {
            this.setTextColor(Color.parseColor(StringHelper.getString("")))
            this.setBackgroundResource(R.drawable.shape_help_tab_select)
        } else {
            this.setBackgroundResource(R.drawable.shape_help_tab_unselect)
            this.setTextColor(Color.parseColor(StringHelper.getString("")))
        }
    }

    // Hides both help sections, then shows the given views
    fun showOnlyViews(vararg views: View) {
        (this.findViewCached(R.id.act_help_keyboard_help) as LinearLayout).visibility = View.GONE
        (this.findViewCached(R.id.act_help_other_help) as LinearLayout).visibility = View.GONE
        // Runs after both sections are hidden, so the views passed in are the only ones left
        // visible.
        for (v in views) {
            v.visibility = View.VISIBLE
        }
    }

    /**
     * Created on first use by findViewCached and keyed by view id.
     */
    var viewCache: java.util.HashMap<Int, View?>? = null

    // Looks up a view once and keeps it for later calls
    fun findViewCached(resId: Int): View? {
        if (this.viewCache == null) {
            this.viewCache = java.util.HashMap()
        }
        // A view that is not found is stored as null, so the next call looks it up again.
        var view = this.viewCache!![resId]
        if (view == null) {
            view = findViewById<View>(resId)
            this.viewCache!![resId] = view
        }

        return view
    }
}
