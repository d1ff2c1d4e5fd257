/*
 * Runs the launch sequence. A splash that is not the task root closes at once. Otherwise it
 * fetches ad config and then either continues, when consent was given earlier, or shows a privacy
 * dialog whose confirm button starts the SDKs and restarts the sequence. loadConfigAndContinue
 * loads config with a listener that calls bootstrap. bootstrap may set up install attribution,
 * schedules device-ID loading, and then either navigates right away or shows a progress bar and
 * posts SplashStarter. showSplashAd decides whether to load a splash ad under a 7-second
 * SplashTimer. Paths that move on reach goNext, and its navigated flag lets only the first call
 * route.
 */
package com.dl.leidian.loud.speaker.ui.act

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.dl.common.base.BaseActivity
import com.dl.leidian.loud.R
import app.download.core.ActivityHolder
import app.download.core.ActivityHolderImpl
import app.download.core.ActivityTracker4
import app.download.core.AdConfigManager2
import app.download.core.AdLoader
import app.download.core.AppConfigLoader
import app.download.core.AppInitializer
import app.download.core.AppLog
import app.download.core.AttributionRequestTask
import app.download.core.AuditChecker
import app.download.core.ChannelUtils
import app.download.core.CountdownManager
import app.download.core.DeviceIdLoader
import app.download.core.ForwardingCallback2
import app.download.core.GlobalFlags
import app.download.core.HttpRequestFactory
import app.download.core.HttpUtil
import app.download.core.IntWrapper
import app.download.core.Logger3
import app.download.core.MmkvHolder
import app.download.core.PrivacyRemindDialog
import app.download.core.Prefs
import app.download.core.ReportManager
import app.download.core.ResponseCallback
import app.download.core.SafeChecks
import app.download.core.SdkState
import app.download.core.ServiceBinding
import app.download.core.SplashAdListener2
import app.download.core.SplashProgressTask
import app.download.core.SplashPreloader
import app.download.core.SplashStarter
import app.download.core.SplashTimer
import app.download.core.StateChangeListener
import app.download.core.StringHelper
import app.download.core.StringLogHandler

class SplashActivity : BaseActivity(), Logger3 {

    /**
     * Only the first goNext call navigates. Any later call returns at once.
     */
    var navigated = false
    /**
     * Holds the SplashTimer started in showSplashAd. It is null until an ad is attempted.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    override fun createPresenter(): ActivityHolder<*> = ActivityHolderImpl(this)

    override fun initWidgets() {
        // If this activity is not the root of its task, something already runs beneath it, so the
        // splash closes without loading anything.
        if (!isTaskRoot) {
            finish(); return
        }

        // The config fetch starts before consent is checked, so both branches run it.
        AdConfigManager2.fetchConfig(true)

        if (AppInitializer.enabled) {
            loadConfigAndContinue()
        } else {
            PrivacyRemindDialog.show(
                this,
                object : PrivacyRemindDialog.PrivacyRemindListener {
                    // Consent is stored in memory and in prefs before the SDKs start. reload then
                    // enters loadConfigAndContinue, the same path an already-consented launch
                    // takes.
                    override fun onConfirm() {
                        AppInitializer.enabled = true
                        Prefs.putBoolean(StringHelper.getString(""), true)

                        AppInitializer.Holder.INSTANCE.initSdks()
                        ReportManager.getInstance()
                            .report(StringHelper.getString(""))

                        reload(this@SplashActivity)
                    }

                    // Declining reports the event and finishes without going to any other screen.
                    override fun onCancel() {
                        ReportManager.getInstance()
                            .report(StringHelper.getString(""))
                        finish()
                    }
                }
            )
        }
    }

    private fun loadConfigAndContinue() {
        val stateListener = object : StateChangeListener {
            // The listener ignores the initialized argument. Any state change calls bootstrap with
            // a 2000 ms delay.
            override fun onStateChanged(initialized: Boolean) {
                bootstrap(
                    this@SplashActivity,
                    2000L
                )
            }
        }

        SafeChecks.INSTANCE.checkKey(
            StringHelper.getString("")
        )

        // When MmkvHolder has no decrypted value, a GET request is queued. Its URL is a stored
        // string with every occurrence of a second stored string removed, and the response goes to
        // a StringLogHandler.
        if (android.text.TextUtils.isEmpty(MmkvHolder.loadDecryptedValue())) {
            var url =
                StringHelper.getString("")
            url = url.replace(StringHelper.getString(""), "")
            HttpUtil.enqueue(
                HttpRequestFactory.buildGetRequest(url, null),
                ResponseCallback(
                    ServiceBinding(
                        StringLogHandler(), null, false
                    )
                )
            )
        }

        // The full config load runs only when the stored flag is false and the SDK is not yet
        // initialized. Otherwise initWithOaid is used. Both get stateListener, either directly or
        // wrapped in ForwardingCallback2.
        if (!MmkvHolder.getBooleanFlag(
                StringHelper.getString("")
            ) && !SdkState.initialized
        ) {
            AppConfigLoader.SingletonHolder.instance.loadConfig(
                ForwardingCallback2(stateListener)
            )
        } else {
            AppConfigLoader.initWithOaid(stateListener)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * false keeps the base class's immersive bar off for the splash.
     */
    override fun useImmersiveBar(): Boolean {
        return false
    }

    companion object {
        @JvmField
        var adShowing = false
        /**
         * Attribution setup needs four things: GlobalFlags.initialized is false, the channel does
         * not contain a stored marker, TT events are not closed, and the channel is not a stored
         * value. The audit list then bypasses it too.
         */
        @JvmStatic
        fun bootstrap(activity: SplashActivity, delayMillis: Long) {
            val label = StringHelper.getString("")
            if (!GlobalFlags.initialized && !AppInitializer.Holder.INSTANCE.channel.contains(StringHelper.getString(""))) {
                if (AdConfigManager2.isTtEventClosed()) {
                    AppLog.logChunkedError(StringHelper.getString(""), StringHelper.getString(""))
                } else {
                    if(StringHelper.getString("") == ChannelUtils.getChannel()){
                        AppLog.logChunkedError(StringHelper.getString(""), StringHelper.getString(""))
                    }else {
                        //投放归因追踪
                        if(AuditChecker.isInAuditList()){
                            //审核包，不做任何处理
                        }else {
                            // BDConvert is initialized with the application and this activity, and
                            // its logging follows AppLog.enabled.
                            val convertConfig = BDConvertConfig()
                            convertConfig.enableLog = AppLog.enabled
                            BDConvert.init(AppInitializer.Holder.INSTANCE.application, convertConfig, activity)
                            AppLog.logChunkedError(
                                StringHelper.getString(""),
                                StringHelper.getString("") + label + StringHelper.getString("") + activity);
                            // GlobalFlags.running stops AttributionRequestTask from being posted
                            // twice. The task is posted 30000 ms later, and only when the stored
                            // boolean read into dynamicShortcut is false.
                            if(!GlobalFlags.running){
                                GlobalFlags.running = true;
                                val dynamicShortcut =
                                    Prefs.getBoolean(StringHelper.getString(""), false);
                                AppLog.logChunkedError(
                                    StringHelper.getString(""),
                                    StringHelper.getString("") + dynamicShortcut)

                                if(!dynamicShortcut){
                                    AppInitializer.Holder.INSTANCE.mainHandler.postDelayed(AttributionRequestTask(), 30000L)
                                }
                            }
                            // initialized is set only in this innermost branch. Closed events, a
                            // matching channel or the audit list leave it false, so the next
                            // bootstrap checks again.
                            GlobalFlags.initialized = true;
                        }

                    }
                }
            }

            StringHelper.getString("")
            val handler = AppInitializer.Holder.INSTANCE.mainHandler
            // Device-ID loading is scheduled on every bootstrap, after the server's delay or after
            // 5000 ms when no config is loaded.
            val delay = AdConfigManager2.config?.getDelayInitReport() ?: 5000L;
            handler.postDelayed(DeviceIdLoader.instance, delay)
            val shouldSkip = AdConfigManager2.shouldSkipAds();
            val skipMessage = StringHelper.getString("") + shouldSkip;
            AppLog.logDebugMessage(skipMessage);
            // When ads are skipped, navigation happens at once and delayMillis is not used.
            if (shouldSkip){
                activity.goNext()
            }else {
                // progressHolder is a mutable int box starting at 0 that is shared with
                // SplashProgressTask. The task is scheduled under id 100002, the same id goNext
                // cancels, with the arguments 10000 ms and 80.
                val progressHolder = IntWrapper();
                progressHolder.element = 0;
                ActivityTracker4.resumedActivity = activity;
                // The !! fails at once if the layout has no act_main_pb.
                val progressBar = activity.findViewById<ProgressBar>(R.id.act_main_pb)!!;
                progressBar.visibility = android.view.View.VISIBLE;
                CountdownManager.Holder.INSTANCE.schedule(
                    SplashProgressTask(
                        activity,
                        progressHolder
                        ,
                        100002, 10000L, 80
                    ))
                // Handler() binds to the calling thread's looper, so bootstrap has to run on a
                // thread that has one.
                Handler().postDelayed(
                    SplashStarter(activity), delayMillis
                )
            }
        }

        @JvmStatic
        fun showSplashAd(activity: SplashActivity) {
            // The stored flag is cleared on the first call, so later calls read false.
            val first = Prefs.getBoolean(StringHelper.getString(""), true);
            if (first) {
                Prefs.putBoolean(StringHelper.getString(""), false)
            }
            // Without a config the type is 2. Type 3 never shows an ad. Any other type shows one
            // unless this is the first run and isOpenFirstSplash() is not true. For example, type
            // 2 with first=false loads an ad, while type 2 with first=true and no config goes
            // straight to goNext.
            val type = AdConfigManager2.config?.splashAdType
                ?: 2
            if (type != 3 && (AdConfigManager2.config?.isOpenFirstSplash() == true || !first)) {
                adShowing = true;
                Prefs.putBoolean(StringHelper.getString(""), false)
                SplashPreloader.preload(activity)
                // SplashTimer runs for 7000 ms with 1000 ms ticks, and the started timer is kept
                // in countDownTimer.
                activity.countDownTimer = SplashTimer(
                    activity,
                    7000L,
                    1000L
                ).start()
                AppLog.logDebugMessage(StringHelper.getString("") + type)
                // The second argument picks one of two stored strings depending on first. The
                // third is a stored string for type 1 and empty otherwise. The ad renders into
                // ad_container.
                AdLoader().loadAd(
                    activity,
                    if (first) StringHelper.getString("") else StringHelper.getString(""),
                    if (type == 1) StringHelper.getString("") else "",
                    activity.findViewById<RelativeLayout>(R.id.ad_container),
                    SplashAdListener2(activity)
                )
            } else {
                activity.goNext()
            }
        }

        @JvmStatic
        fun proceed(activity: SplashActivity) {
            activity.goNext()
        }

        @JvmStatic
        fun reload(activity: SplashActivity) {
            activity.loadConfigAndContinue()
        }
    }

    fun goNext() {
        // navigated is set before any other step, so a call that comes during this method's work
        // still returns at once.
        if (navigated) return
        navigated = true

        // Cancels the SplashProgressTask that bootstrap scheduled under the same id.
        CountdownManager.Holder.INSTANCE.cancel(100002)

        // On the first open the flag is cleared and control falls through to the VIP guide. On
        // later opens MainActivity is started unless shouldShowForcePage() is true. For example, a
        // first launch goes to VoiceVipGuideActivity, and a second launch with the force page off
        // goes to MainActivity.
        val isFirstOpen = Prefs.getBoolean(StringHelper.getString(""), true)
        if (isFirstOpen) {
            Prefs.putBoolean(StringHelper.getString(""), false)
        } else {
            AppLog.logDebugMessage(StringHelper.getString("") + Prefs.shouldShowForcePage())
            if (!Prefs.shouldShowForcePage()) {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                // finish removes the splash, so back from MainActivity does not return here.
                finish()
                return
            }
        }

        VoiceVipGuideActivity.launch(this)
        // The splash finishes after the guide starts, so back from the guide does not return here.
        finish()
    }
}
