/*
 * Shows a splash ad before moving on to the app's main pages. initData reads the ad config and
 * either leaves at once through goToMain or starts a 5-second timeout on handler and asks AdLoader
 * to fill the fl_ad_group container, with adListener receiving the results. The timeout, the
 * listener and onDestroy all act on the same handler, and removeCallbacksAndMessages(null) there
 * cancels the timeout. The finished flag, set only in goToMain, stops the timeout and onAdDismiss
 * from navigating again once the screen has moved on.
 */
package com.dl.leidian.loud.speaker.ui.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import com.dl.common.base.BaseActivity
import com.dl.leidian.loud.R
import com.dl.leidian.loud.speaker.bean.ServerCommonConfig

import app.download.core.SplashPreloader
import app.download.core.ActivityHolder
import app.download.core.ActivityHolderImpl
import app.download.core.AdConfigManager2
import app.download.core.AdInfo
import app.download.core.AdEventListener
import app.download.core.AdLoader
import app.download.core.Logger3
import app.download.core.AppLog
import app.download.core.Prefs
import app.download.core.StringHelper

@SuppressLint("NonConstantResourceId")
class AdActivity : BaseActivity(), Logger3 {

    /**
     * Bound to the main looper, so adTimeoutRunnable runs on the UI thread. Its only posted task
     * is that runnable, so clearing every callback on it cancels the timeout.
     */
    val handler = Handler(Looper.getMainLooper())

    // Moves on if the ad has not been dismissed in time
    val adTimeoutRunnable = object : Runnable {
        override fun run() {
            // If finished is already true, goToMain has run and the runnable does nothing.
            if (!this@AdActivity.finished) {
                this@AdActivity.goToMain()
            }
        }
    }

    /**
     * Callbacks from AdLoader.loadAd. Only onAdLoaded and onAdDismiss touch the timeout, and only
     * onAdDismiss leaves the screen.
     */
    val adListener: AdEventListener = object : AdEventListener {
        override fun onAdLoaded(ad: AdInfo) {
            AppLog.logDebugMessage(StringHelper.getString(""))
            Prefs.onEvent(
                StringHelper.getString(""),
                Pair.create(StringHelper.getString(""), StringHelper.getString(""))
            )
            // Once the ad has loaded, the timeout is cancelled, and from then on only onAdDismiss
            // moves the user on.
            this@AdActivity.handler.removeCallbacksAndMessages(null)
        }

        // Only logs. The timeout is still pending, so a failed load still reaches goToMain after 5
        // seconds.
        override fun onError(error: String) {
            AppLog.logDebugMessage(
                StringBuilder().append("").append(
                    error
                ).append(StringHelper.getString("")).append(error).toString()
            )
        }

        override fun onAdClicked() {}

        override fun onAdDismiss() {
            AppLog.logDebugMessage(StringHelper.getString(""))
            // Cancels the timeout so it cannot fire after the ad has been dismissed.
            this@AdActivity.handler.removeCallbacksAndMessages(null)
            if (!this@AdActivity.finished) {
                this@AdActivity.run {
                    // The container is cleared before leaving if the layout has it.
                    if ((this.findViewCached(R.id.fl_ad_group) as FrameLayout?) != null) {
                        (this.findViewCached(R.id.fl_ad_group) as FrameLayout).removeAllViews()
                    }
                    this.goToMain()
                    this.run { this.finish() }
                }
            }
        }
    }

    override fun createPresenter(): ActivityHolder<*> {
        return ActivityHolderImpl(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ad
    }

    override fun initData() {
        // A null config gives adType 2. For example, with no config and shouldSkipAds() false, the
        // ad loads with an empty third argument. Type 3 skips the ad, and type 1 passes a
        // non-empty third argument to loadAd.
        val localConfig: ServerCommonConfig? = AdConfigManager2.config
        val adType =
            if (localConfig == null) 2 else localConfig.splashAdType
        if (AdConfigManager2.shouldSkipAds() || adType == 3) {
            this.goToMain()
            this.finish()
            return
        }
        SplashPreloader.preload(this)

        Prefs.onEvent(
            StringHelper.getString(""),
            Pair.create(StringHelper.getString(""), StringHelper.getString(""))
        )
        // The timeout is armed before loadAd is called, so it is already pending if a callback
        // arrives straight away.
        this.handler.postDelayed(this.adTimeoutRunnable, 5000L)
        Prefs.onEvent(
            StringHelper.getString(""),
            Pair.create(StringHelper.getString(""), StringHelper.getString(""))
        )
        AdLoader().loadAd(
            this,
            StringHelper.getString(""),
            if (adType == 1) StringHelper.getString("") else "",
            this.findViewCached(R.id.fl_ad_group) as FrameLayout?,
            adListener
        )
    }

    /**
     * Drops a pending timeout so the runnable cannot call goToMain on a destroyed activity.
     */
    override fun onDestroy() {
        this.handler.removeCallbacksAndMessages(null)
        AppLog.logDebugMessage(StringHelper.getString(""))
        super.onDestroy()
    }

    // The back key is swallowed while the ad screen is shown
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLog.logDebugMessage(StringHelper.getString(""))
    }

    /**
     * Set only by goToMain and read by the timeout runnable and onAdDismiss.
     */
    var finished: Boolean = false

    /**
     * Starts FragPageActivity only when MainActivity is not alive, passing the int 1 as an extra.
     * In both cases this activity finishes.
     */
    fun goToMain() {
        this.finished = true
        if (!MainActivity.isAlive) {
            val toMain = Intent(this, FragPageActivity::class.java)
            toMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            toMain.putExtra(StringHelper.getString(""), 1)
            this.startActivity(toMain)
        }
        this.finish()
    }


    companion object {

        @JvmStatic
        fun start(context: Context) {
            // The application context together with FLAG_ACTIVITY_NEW_TASK lets any context start
            // the screen. With CLEAR_TOP, an existing instance gets onNewIntent, which only logs.
            val intent = Intent(context.applicationContext, AdActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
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
