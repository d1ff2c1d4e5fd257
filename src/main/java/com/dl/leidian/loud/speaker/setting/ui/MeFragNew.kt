/*
 * Runs the "me" screen. initViews styles the VIP banner and may start one native ad request. It
 * resolves a slot config, picks a start position in the slot's flow and hands the session to one
 * of three dispatchers. onClick routes each menu row by view id to an activity, dialog or toast.
 * onResume redraws the login, VIP, recommend-toggle and score rows from current session and
 * preference state. The two companion timestamps are static, so the 30-second ad throttle is
 * shared by every instance of this fragment.
 */
package com.dl.leidian.loud.speaker.setting.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.dl.common.base.BaseFragment
import com.dl.leidian.loud.R
import com.dl.leidian.loud.speaker.ads.R as AdsR
import com.zalnono.module.ad.R as AvsAdR
import com.dl.leidian.loud.speaker.ui.act.HelpActivity
import com.dl.leidian.loud.speaker.ui.view.StrokeTextView
import com.dl.leidian.loud.speaker.ui.view.ScaleTextView

import mox.spx.adnqs.AdLoaderOptions

import app.download.core.AdCallback
import app.download.core.AdCallbackAdapter
import app.download.core.AdConfigManager
import app.download.core.AdConfigManager2
import app.download.core.AdError2
import app.download.core.AdErrorCode
import app.download.core.AdListenerAdapter
import app.download.core.AdLoader2
import app.download.core.AdLogger
import app.download.core.AdRequestContext
import app.download.core.AdRules
import app.download.core.AdSession
import app.download.core.AdType
import app.download.core.AnalyticsEvents
import app.download.core.AnalyticsLogger
import app.download.core.AppInitializer
import app.download.core.AppLog
import app.download.core.AccountManager
import app.download.core.ActivityHolder
import app.download.core.CommonTipsDialog
import app.download.core.DateFormats
import app.download.core.DebugLog2
import app.download.core.DefaultDispatcher
import app.download.core.IdentityBitmapTransform
import app.download.core.ImageManagers
import app.download.core.RequestOptions
import app.download.core.LoadingDialogHelper
import app.download.core.LoginRootClickListener
import app.download.core.ManagerHolder
import app.download.core.MeFragAdListener
import app.download.core.MePresenter
import app.download.core.NodePreloadStrategy
import app.download.core.PackageVersionProvider
import app.download.core.PaymentState
import app.download.core.PreferenceStore
import app.download.core.Prefs
import app.download.core.PrefsObjectStore
import app.download.core.RetryAware
import app.download.core.ScoreGuideDialog
import app.download.core.SettingsStore
import app.download.core.SharedPrefs
import app.download.core.SlotFlowState
import app.download.core.SmartAdParams
import app.download.core.StringHelper
import app.download.core.ToastHelper
import app.download.core.UserSession

/**
 * One onClick handles every menu row, since initListeners registers this fragment as the listener
 * for each of them.
 */
class MeFragNew : BaseFragment(), RetryAware, View.OnClickListener {

    companion object {
        /**
         * Set to the request time just before a native ad request is built, and compared in
         * initViews. Starting at 0 makes the first check after process start always pass the
         * throttle.
         */
        @JvmField
        var lastAdCheckTime: Long = 0
        /**
         * Only read in this file, to log the time since it was last set.
         */
        @JvmField
        var lastAdShowTime: Long = 0

        /**
         * Static bridge used as the score dialog's dismiss listener, so closing the dialog
         * re-evaluates whether the score row stays visible.
         */
        @JvmStatic
        fun onDismissRefresh(fragment: MeFragNew) {
            fragment.refreshScoreVisibility()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ld_frag_me_new
    }

    /**
     * The presenter is constructed with this fragment.
     */
    public override fun createPresenter(): ActivityHolder<*> {
        return MePresenter(this)
    }

    /**
     * Styles the header, then runs the ad logic. Every early return here skips only ad work; the
     * view setup above it has already happened.
     */
    override fun initViews() {
        @Suppress("DEPRECATION")
        val tv: StrokeTextView = requireView().findViewById(R.id.me_frag_item_vip_root_tv)
        // Color.parseColor throws IllegalArgumentException when either looked-up string is not a
        // colour it can parse.
        val colors = intArrayOf(Color.parseColor(StringHelper.getString("")), Color.parseColor(StringHelper.getString("")))
        tv.setGradientColor(colors)
        val titleTv: TextView = requireView().findViewById(R.id.view_common_title_bar_tv)
        titleTv.visibility = View.GONE
        // When ads are skipped, neither the preload nor the native request below runs.
        if (AdConfigManager2.shouldSkipAds()) return
        // The counter rises on each call. On a special channel the first call (count 1) skips the
        // preload and later calls do it; other channels always preload.
        val count = Prefs.increaseCount(StringHelper.getString(""))
        if (count > 1 || !Prefs.isSpecialChannel()) {
            Prefs.preloadAd(StringHelper.getString(""), Prefs.getIntervalSeconds())
        }
        val now: Long = System.currentTimeMillis()
        // The absolute value keeps the gap positive even if the clock moved backwards since the
        // last check.
        val sinceLastCheck: Long = Math.abs(lastAdCheckTime - now)
        AppLog.logDebugMessage(StringHelper.getString("") + sinceLastCheck)
        // A gap of, for example, 20 s passes this test and logs the show-time gap, but fails the
        // 30 s test below, so no request is made.
        if (sinceLastCheck > 10000) {
            val elapsed: Long = Math.abs(lastAdShowTime - now)
            AppLog.logDebugMessage(StringHelper.getString("") + elapsed)
            // The native ad is requested at most once every 30 seconds
            if (sinceLastCheck > 30000) {
                val appContext = applicationContext
                // Converts the display width from pixels to dp, rounded half-up. For example, 1080
                // px / 2.75 density = 392.7, plus 0.5 = 393.2, truncated to 393.
                val screenWidth: Int = ((applicationContext.getSystemService(StringHelper.getString("")) as WindowManager).defaultDisplay.width / appContext.resources.displayMetrics.density + 0.5f).toInt()
                // The timestamp is stored before any of the failure returns below, so a failed or
                // skipped request still starts a new 30 s window.
                lastAdCheckTime = now
                val adAppContext = applicationContext
                val slotKey: String = StringHelper.getString("")
                val adListener = MeFragAdListener(this, now)
                val requester = ManagerHolder.adManager
                val layoutId = AdsR.layout.voice_layout_native_ad_view_sample
                val loadContext = adAppContext.applicationContext
                loadContext.applicationContext
                // Maps the ad module's native view ids onto the sample layout. The call view
                // reuses the call-to-action id, so both roles point at the same view.
                val contextBuilder = AdRequestContext.Builder(layoutId)
                contextBuilder.adxNativeAdMediaView = AvsAdR.id.adx_native_ad_media
                contextBuilder.adxNativeAdIconView = AvsAdR.id.adx_native_ad_icon_image
                contextBuilder.adxNativeChoiceMarkView = AvsAdR.id.adx_native_ad_choices_image
                contextBuilder.adxNativeAdTitleView = AvsAdR.id.adx_native_ad_title_text
                contextBuilder.adxNativeAdContentView = AvsAdR.id.adx_native_ad_subtitle_text
                contextBuilder.adxNativeAdButtonClickView = AvsAdR.id.adx_native_ad_call_to_action_text
                contextBuilder.adxNativeAdCallView = contextBuilder.adxNativeAdButtonClickView
                contextBuilder.adxNativeAdDrawView = AvsAdR.id.adx_native_ad_mark_image
                val requestContext = AdRequestContext(contextBuilder)
                AdLogger.debug(StringHelper.getString(StringHelper.getString("")))
                val adListenerAdapter = AdListenerAdapter(requester, adListener)
                // A non-positive width becomes -1. Height is always -1.
                requestContext.width = (if (screenWidth <= 0) -1 else screenWidth)
                requestContext.height = (-1)
                val optionsBuilder = AdLoaderOptions.Builder()
                // With preload off and cacheStyle 1, the dispatcher choice below depends only on
                // the slot's loadStrategy.
                optionsBuilder.preload = false
                optionsBuilder.cacheStyle = 1
                optionsBuilder.adSource = requestContext
                optionsBuilder.adConfig = adListenerAdapter
                var options= optionsBuilder.build()
                AdLogger.debug(StringHelper.getString(StringHelper.getString("")))
                // Rebuilds the options with an AdCallbackAdapter whenever adConfig is null, so the
                // callback read on the later line always has a value.
                if (options.adConfig==null) {
                    val fallbackCallback  = AdCallbackAdapter()
                    val optionsBuilder = AdLoaderOptions.Builder()
                    optionsBuilder.preload = options.preload
                    optionsBuilder.cacheStyle = options.cacheStyle
                    optionsBuilder.adSource = options.adSource
                    optionsBuilder.adConfig = options.adConfig
                    optionsBuilder.adConfig = fallbackCallback
                     options = optionsBuilder.build()
                }
                // The session bundles the request context, params, callback and preload flag;
                // later steps read its config and request from it.
                val params = SmartAdParams(slotKey, options.cacheStyle)
                val source: AdRequestContext = options.adSource
                val callback: AdCallback = options.adConfig
                val preload = options.preload
                val session = AdSession(source, params, callback, preload)
                // The request is reported before any check. Each failure branch below reports a
                // failure, sends an AdError2 with LOAD_FAILED through callback.onAdLoaded and
                // returns. This happens when there is no cached config, no slot config, a disabled
                // slot or an empty flow.
                AnalyticsEvents.reportAdRequest(slotKey)
                val config = AdConfigManager.getCachedConfig()
                if (config == null) {
                    AnalyticsEvents.reportAdFailed(slotKey, StringHelper.getString(StringHelper.getString("")))
                    val err = AdError2(params, AdType.NATIVE, AdErrorCode.LOAD_FAILED, StringHelper.getString(StringHelper.getString("")))
                    callback.onAdLoaded(err)
                    AdLogger.debug(StringHelper.getString(StringHelper.getString("")))
                    DebugLog2.log(StringHelper.getString(StringHelper.getString("")))
                    return
                }
                // Unlike the branches around it, this return reports nothing and does not call the
                // callback.
                if (!AdRules.isValid(session.request)) return
                val slotConfig = config.getSlot(slotKey)
                if (slotConfig == null) {
                    AnalyticsEvents.reportAdFailed(slotKey, StringHelper.getString(StringHelper.getString("")))
                    val err = AdError2(params, AdType.NATIVE, AdErrorCode.LOAD_FAILED, StringHelper.getString(StringHelper.getString("")))
                    callback.onAdLoaded(err)
                    AdLogger.debug(StringHelper.getString(StringHelper.getString("")))
                    DebugLog2.log(StringHelper.getString(StringHelper.getString("")) + slotKey)
                    return
                }
                // The slot config becomes the session listener, and its name and cache/load
                // strategies are copied into params before the enabled check runs.
                session.listener = slotConfig
                params.slotName = slotConfig.slotName
                params.setStrategies(slotConfig.cacheStrategy, slotConfig.loadStrategy)
                if (!slotConfig.isSlotEnable) {
                    AnalyticsEvents.reportAdFailed(slotKey, StringHelper.getString(StringHelper.getString("")))
                    val err = AdError2(params, AdType.NATIVE, AdErrorCode.LOAD_FAILED, StringHelper.getString(StringHelper.getString("")))
                    callback.onAdLoaded(err)
                    AdLogger.debug(StringHelper.getString(StringHelper.getString("")) + slotKey)

                    DebugLog2.log(slotKey + StringHelper.getString(StringHelper.getString("")))
                    return
                }
                // The !! throws NullPointerException if the slot has no sequence flow at all; an
                // empty flow is handled just below.
                val flow = slotConfig.mSequenceFlow!!
                if (flow.isEmpty()) {
                    AnalyticsEvents.reportAdFailed(slotKey, StringHelper.getString(StringHelper.getString("")))
                    val err = AdError2(params, AdType.NATIVE, AdErrorCode.LOAD_FAILED, StringHelper.getString(StringHelper.getString("")))
                    callback.onAdLoaded(err)
                    AdLogger.debug(StringHelper.getString(StringHelper.getString("")))
                    DebugLog2.log(slotKey + StringHelper.getString(StringHelper.getString("")))
                    return
                }
                val size = flow.size
                val startPos: Int
                // With a cursor, the start position is counted back from the end of the flow. For
                // size 5 and cursor 2, startPos = 5 - 2 - 1 = 2. Without a cursor, the flow starts
                // at index 0.
                if (slotConfig.useCursor()) {
                    val state = PrefsObjectStore.get(session.config.slotId)
                    // The first use of a slot creates and persists state with cursor 2 and the
                    // current flow size. Later calls read the stored object back.
                    val slotState = state ?: SlotFlowState().apply {
                        cursor = 2
                        flowSize = size
                        slotId = session.config.slotId
                        PrefsObjectStore.put(session.config.slotId!!, this)
                    }
                    // A stored cursor beyond the flow is clamped. For size 5 and cursor 7, the
                    // cursor becomes 4 and startPos becomes 0.
                    if (slotState.cursor > size) {
                        slotState.cursor = size - 1
                        String.format(StringHelper.getString(StringHelper.getString("")), size, slotState.cursor)
                    }
                    // A negative cursor is reset to the same default of 2 used for new state.
                    if (slotState.cursor < 0) {
                        slotState.cursor = 2
                        String.format(StringHelper.getString(StringHelper.getString("")), size, slotState.cursor)
                    }
                    startPos = size - slotState.cursor - 1
                } else {
                    startPos = 0
                }
                // Writes a true flag under a per-slot key just before dispatch, using the same
                // AdRules.KEY_PREFIX that AdRules owns.
                SharedPrefs.putBooleanPref(AdRules.KEY_PREFIX + StringHelper.getString(StringHelper.getString("")) + slotKey, true)
                // Picks the dispatcher from cacheStyle and the slot's strategies. With cacheStyle
                // 1, as set above, loadStrategy 1 selects AdLoader2 and any other value selects
                // DefaultDispatcher. Every branch gets the same context, session, flow and start
                // position.
                when {
                    options.cacheStyle == 1 && slotConfig.loadStrategy == 1 ->
                        AdLoader2().dispatch(loadContext, session, flow, startPos, null, true)
                    options.cacheStyle == 1 ->
                        DefaultDispatcher().dispatch(loadContext, session, flow, startPos, null, true)
                    options.cacheStyle == 2 && slotConfig.cacheStrategy == 1 ->
                        NodePreloadStrategy().dispatch(loadContext, session, flow, startPos, null, true)
                    options.cacheStyle == 2 ->
                        AdLoader2().dispatch(loadContext, session, flow, startPos, null, true)
                    else ->
                        DefaultDispatcher().dispatch(loadContext, session, flow, startPos, null, true)
                }
            }
        }
    }

    /**
     * Every menu row, the VIP banner, the login view and the title back icon share this fragment's
     * onClick. The toggle instead uses the shared RecommendToggleListener object.
     */
    override fun initListeners() {
        requireView().findViewById<View>(R.id.voice_mime_tab_score).setOnClickListener(this)
        requireView().findViewById<View>(R.id.voice_mime_tab_update).setOnClickListener(this)
        requireView().findViewById<View>(R.id.app_mime_tab_feed_back).setOnClickListener(this)
        requireView().findViewById<View>(R.id.app_mime_tab_tousu).setOnClickListener(this)
        requireView().findViewById<View>(R.id.voice_mime_tab_about_us).setOnClickListener(this)
        requireView().findViewById<View>(R.id.voice_mime_tab_setting).setOnClickListener(this)
        requireView().findViewById<View>(R.id.me_frag_item_vip_root_bg).setOnClickListener(this)
        requireView().findViewById<View>(R.id.voice_mime_tab_ad_recommend).setOnClickListener(this)
        requireView().findViewById<View>(R.id.me_frag_login_view).setOnClickListener(this)
        requireView().findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        requireView().findViewById<View>(R.id.app_mime_tab_help).setOnClickListener(this)
        val adRecTb: ToggleButton = requireView().findViewById(R.id.frag_me_ad_recommend_tb)
        adRecTb.setOnStateChangedListener(RecommendToggleListener)
    }

    /**
     * Branches that only set buryId fall through to the analytics call at the end. Branches that
     * return skip it, and so does a null view or an unknown id.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        val id = v.id
        var buryId = ""
        when (id) {
            R.id.app_mime_tab_feed_back -> {
                buryId = ""
                // activity!! throws if the fragment is no longer attached when the click arrives.
                FeedBackActivity.start(activity!!)
            }
            R.id.app_mime_tab_tousu -> {
                buryId = ""
                ComplainReportActivity.start(activity!!)
            }
            R.id.voice_mime_tab_about_us -> {
                buryId = ""
                val ctx: Context = activity!!
                val intent = Intent(ctx, AboutUsActivity::class.java)
                // Adds the new-task flag to the launch intent, even though the context here is the
                // hosting activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
            R.id.voice_mime_tab_score -> {
                buryId = ""
                // Dismissing the dialog calls refreshScoreVisibility, so the row can disappear
                // once the guide counts as shown.
                ScoreGuideDialog.show(activity!!).setOnDismissListener { onDismissRefresh(this) }
            }
            R.id.voice_mime_tab_update -> {
                buryId = ""
                val hint = StringHelper.getString("")
                // The loading dialog is shown and then dismissDelayed is called at once, followed
                // by a notice toast; no network call happens in between.
                LoadingDialogHelper.Holder.INSTANCE.showDelayed(activity, true, hint)
                StringHelper.getString("")
                LoadingDialogHelper.Holder.INSTANCE.dismissDelayed()
                ToastHelper.showNotice(StringHelper.getString(""))
            }
            R.id.voice_mime_tab_setting -> {
                buryId = ""
                val ctx: Context = activity!!
                ctx.startActivity(Intent(ctx, SettingActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
            R.id.me_frag_item_vip_root_bg -> {
                // Saves an account value and returns, so this click logs no analytics event.
                AccountManager.companion.saveAccount(StringHelper.getString(""))
                return
            }
            // Copies the logged-in user's id to the clipboard. A thrown exception is caught, and
            // the notice toast after the try block runs either way. A missing user does nothing.
            R.id.me_frag_login_view -> {
                if (UserSession.getUserInfo() != null) {
                    val userId = UserSession.getUserInfo()!!.getUserId()
                    try {
                        val clipboard = AppInitializer.Holder.INSTANCE.application.getSystemService(StringHelper.getString("")) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, userId))
                        ToastHelper.showNotice(StringHelper.getString(""))
                    } catch (e: Exception) {
                    }
                    ToastHelper.showNotice(StringHelper.getString(""))
                }
                return
            }
            R.id.view_common_title_bar_iv -> {
                // activity?.finish() does nothing when the fragment has no activity.
                activity?.finish()
                return
            }
            R.id.app_mime_tab_help -> {
                // The application context is not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start HelpActivity from it.
                val ctx = applicationContext
                val intent = Intent(ctx, HelpActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
                return
            }
            R.id.voice_mime_tab_ad_recommend -> {
                // Both dialog buttons go to AdRecommendCallback, whose handlers do nothing, so the
                // dialog is purely informational.
                CommonTipsDialog.showTips(requireActivity(), StringHelper.getString(""), getString(R.string.ad_recommend), "", StringHelper.getString(""), false,
                    AdRecommendCallback())
                return
            }
            else -> return
        }
        // The event name is looked up from buryId, which each navigation branch above sets before
        // falling through.
        AnalyticsLogger.onEvent(StringHelper.getString(buryId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns null instead of throwing when the fragment has no view yet or any more, unlike the
     * requireView calls elsewhere.
     */
    fun findChildView(id: Int): View? = view?.findViewById(id)

    /**
     * The score row and its divider always change together. Both are hidden when the guide has
     * been shown or the channel is not special, and shown otherwise.
     */
    fun refreshScoreVisibility() {
        if (ScoreGuideDialog.isScoreGuideShown() || !Prefs.isSpecialChannel()) {
            requireView().findViewById<View>(R.id.voice_mime_tab_score).visibility = View.GONE
            requireView().findViewById<View>(R.id.voice_mime_tab_score_line).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.voice_mime_tab_score).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.voice_mime_tab_score_line).visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the per-user parts of the screen each time the fragment resumes, so login or VIP
     * changes made on other screens show on return.
     */
    override fun onResume() {
        super.onResume()
        val recommTb: ToggleButton = requireView().findViewById(R.id.frag_me_ad_recommend_tb)
        // The stored preference defaults to true. The cast throws ClassCastException if a
        // non-Boolean value is stored under that key.
        recommTb.setToggleState(PreferenceStore.Holder.INSTANCE.get(AppInitializer.Holder.INSTANCE.application, SettingsStore.getInstance().prefKey, StringHelper.getString(""), true) as Boolean)
        val user = UserSession.getUserInfo()
        val headRes: Int
        if (user == null) {
            // Logged out: the root area gets the login click handler. The logged-in branch below
            // clears that handler so the root stops reacting.
            requireView().findViewById<View>(R.id.me_frag_login_root).setOnClickListener(LoginRootClickListener)
            requireView().findViewById<View>(R.id.me_frag_login_view).visibility = View.GONE
            requireView().findViewById<View>(R.id.me_frag_not_login_view).visibility = View.VISIBLE
            headRes = R.mipmap.me_page_user_not_login_head
        } else {
            requireView().findViewById<View>(R.id.me_frag_login_view).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.me_frag_not_login_view).visibility = View.GONE
            requireView().findViewById<View>(R.id.me_frag_login_root).setOnClickListener(null)
            requireView().findViewById<TextView>(R.id.frag_me_account).text = user.getUserId()
            val vipText: TextView = requireView().findViewById(R.id.me_frag_login_view_vip_state)
            // VIP expiry is the open time plus valid days in milliseconds. For 30 days, 30 *
            // 86,400,000 = 2,592,000,000 ms is added. The 1000L makes the product Long, so large
            // day counts don't overflow Int. Type 1 shows fixed text instead of a date.
            if (AdConfigManager2.isVipDisabled() && PaymentState.isVip()) {
                val info = user.getVipInfo()
                if (info.getVipType() != 1) {
                    val openTime = info.getVipOpenTime()
                    val totalMs = info.getVipValidDays() * 60 * 60 * 24 * 1000L + openTime
                    vipText.text = StringHelper.getString("") + DateFormats.dateTimeFormat.format(totalMs) + StringHelper.getString("")
                } else {
                    vipText.text = StringHelper.getString("")
                }
            } else {
                vipText.text = StringHelper.getString("")
            }
            headRes = R.mipmap.me_page_user_login_head
        }
        // context!! throws if the fragment is detached. The request is given a signature built
        // from the package version and an identity bitmap transform before loading into the head
        // view.
        ImageManagers.with(context!!).newRequest().apply {
            model = headRes
            isModelSet = true
            applyOptions(RequestOptions().signature(PackageVersionProvider.getPackageVersion(appContext)))
            applyOptions(RequestOptions().applyTransform(IdentityBitmapTransform(), true))
            into(requireView().findViewById<ImageView>(R.id.me_frag_user_head_iv))
        }
        refreshScoreVisibility()
        // The VIP banner and its margin are visible exactly when isVipDisabled returns true.
        // setPause(true) is applied to the button only in the VIP case.
        if (AdConfigManager2.isVipDisabled()) {
            requireView().findViewById<View>(R.id.me_frag_item_vip_root_bg).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.me_frag_item_vip_margin).visibility = View.VISIBLE
            if (PaymentState.isVip()) {
                requireView().findViewById<TextView>(R.id.me_frag_item_vip_root_btn).text = StringHelper.getString("")
                requireView().findViewById<TextView>(R.id.me_frag_item_vip_root_tv).text = StringHelper.getString("")
                requireView().findViewById<ScaleTextView>(R.id.me_frag_item_vip_root_btn).setPause(true)
            } else {
                requireView().findViewById<TextView>(R.id.me_frag_item_vip_root_tv).text = StringHelper.getString("")
                requireView().findViewById<TextView>(R.id.me_frag_item_vip_root_btn).text = StringHelper.getString("")
            }
        } else {
            requireView().findViewById<View>(R.id.me_frag_item_vip_root_bg).visibility = View.GONE
            requireView().findViewById<View>(R.id.me_frag_item_vip_margin).visibility = View.GONE
        }
    }

    /**
     * A single shared listener that stores the toggle state under the same preference key onResume
     * reads, and returns true for every change.
     */
    object RecommendToggleListener : ToggleButton.StateListener {
        override fun onToggle(on: Boolean): Boolean {
            PreferenceStore.Holder.INSTANCE.put(AppInitializer.Holder.INSTANCE.application, SettingsStore.getInstance().prefKey, StringHelper.getString(""), on)
            return true
        }
    }

    /**
     * Both button handlers are empty, so either button only closes the dialog, if the dialog
     * closes itself.
     */
    class AdRecommendCallback : CommonTipsDialog.ClickListener {
        override fun onLeftClick() {
        }
        override fun onRightClick() {
        }
    }
}
