/*
 * Hosts one fragment, chosen by an int extra, in a single container. start() puts the page number
 * into the intent. initWidgets reads it, creates the matching fragment, keeps it in
 * currentFragment, adds it to the container and then preloads an ad. If the extra is missing or
 * unknown, the activity finishes at once. onRestart reads currentFragment to show a one-time tip
 * dialog for VolumeFixFrag, and onBackPressed relaunches MainActivity if it is not alive.
 */
package com.dl.leidian.loud.speaker.ui.act

import android.content.Context
import android.content.Intent

import com.dl.common.base.BaseActivity
import com.dl.common.base.BaseFragment
import com.dl.cycle.play.ui.frag.CyclePlayFrag
import com.dl.leidian.loud.R
import com.dl.leidian.loud.speaker.setting.ui.MeFragNew
import com.dl.voice.control.ui.frag.VolumeControlFrag
import com.dl.voice.control.ui.frag.VolumeFixFrag

import app.download.core.ActivityHolder
import app.download.core.AnalyticsCallback
import app.download.core.CommonTipsDialog
import app.download.core.ReadableSourcePresenter
import app.download.core.Prefs
import app.download.core.ReadableSource
import app.download.core.StringHelper

class FragPageActivity : BaseActivity(), ReadableSource {

    /**
     * Set only in initWidgets and read in onRestart, so it stays null if the activity finished
     * before a page was chosen.
     */
    var currentFragment: BaseFragment? = null

    override fun createPresenter(): ActivityHolder<*> {
        return ReadableSourcePresenter(this)
    }

    /**
     * The default back handling runs first. If MainActivity is not alive, it is started in a new
     * task so leaving this page still opens it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!MainActivity.isAlive) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ld_activity_frag_page
    }

    override fun onRestart() {
        super.onRestart()
        val frag = currentFragment
        // cancelled is set before the dialog is shown, so the tip appears at most once per
        // fragment instance even across repeated restarts.
        if (frag != null && frag is VolumeFixFrag && frag.pendingResult && !frag.cancelled) {
            frag.cancelled = true
            CommonTipsDialog.showTips(
                frag.activity,
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                StringHelper.getString(""),
                false,
                AnalyticsCallback()
            )
        }
    }
    override fun initWidgets() {
        val intent = intent
        if (intent == null) {
            finish()
            return
        }
        // -1 is the default for a missing extra, so without a page number the activity closes.
        val page = intent.getIntExtra(StringHelper.getString(""), -1)
        if (page == -1) {
            finish()
            return
        }
        val fragment: BaseFragment?
        fragment = when (page) {
            VOLUME_PAGE -> {
                currentFragment = VolumeControlFrag()
                currentFragment
            }
            CYCLE_PAGE -> {
                currentFragment = CyclePlayFrag()
                currentFragment
            }
            ME_PAGE -> {
                currentFragment = MeFragNew()
                currentFragment
            }
            FIX_PAGE -> {
                currentFragment = VolumeFixFrag()
                currentFragment
            }
            else -> null
        }
        if (fragment == null) {
            finish()
            return
        }
        // commitAllowingStateLoss lets the transaction go through even if the activity's state has
        // already been saved, at the cost of possibly losing it on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.ld_act_frag_page_container, fragment)
            .show(fragment)
            .commitAllowingStateLoss()
        // Runs only after a fragment has been added.
        Prefs.preloadAd(StringHelper.getString(""), Prefs.getIntervalSeconds())
    }

    companion object {

        /**
         * Page numbers accepted by start() and matched in initWidgets.
         */
        private const val VOLUME_PAGE = 1
        private const val CYCLE_PAGE = 2
        private const val ME_PAGE = 3
        private const val FIX_PAGE = 4

        @JvmStatic
        fun start(context: Context, page: Int) {
            val intent = Intent(context, FragPageActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(StringHelper.getString(""), page)
            context.startActivity(intent)
        }
    }
}
