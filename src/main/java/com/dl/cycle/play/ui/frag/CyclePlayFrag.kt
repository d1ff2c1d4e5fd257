/*
 * Shows a grid of voice effects with a looping animation, a long-press record button and a volume
 * slider whose scrolling is gated by a stored time stamp. initData reads a text asset, decodes it
 * into sound effects, gives each the icon at the same index in voiceIcons and binds them to a
 * four-column grid. The time stamp is kept in Prefs under a key built from a looked-up name.
 * initData clears it to 0, and checkVolumeAccess and applyVolumeState read it against a 30-minute
 * window. Presenter callbacks start, pause or report on recording, and every view lookup goes
 * through getCachedView.
 */
package com.dl.cycle.play.ui.frag

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.core.AdConfigManager2
import app.download.core.AnimatorEndListener
import app.download.core.AppLog
import app.download.core.ActivityHolder
import app.download.core.ClickHandler
import app.download.core.DeviceIdUtils
import app.download.core.EventCounter
import app.download.core.Prefs
import app.download.core.RecordLongClickListener
import app.download.core.StringHelper
import app.download.core.TaskCallback2
import app.download.core.VoiceItemListener
import app.download.core.VoiceRecordPresenter
import app.download.core.runWhenReady
import com.airbnb.lottie.LottieAnimationView
import com.dl.common.base.BaseFragment
import com.dl.cycle.play.adapter.VoiceAdjustPersonSoundAdapter
import com.dl.cycle.play.bean.VoiceAdjustPersonSoundListBean
import com.dl.leidian.loud.R
import com.dl.leidian.loud.speaker.ui.view.VolumeChangeView
import com.sdk.globals.payment.bean.BaseItemBean
import com.dl.voice.control.ui.view.LongClickButton
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.util.HashMap

class CyclePlayFrag : BaseFragment(), TaskCallback2 {

    companion object {
        /**
         * Icons are matched to sound effects by position in initData, so the asset's list may hold
         * at most eight entries or the lookup throws ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val voiceIcons = intArrayOf(
            R.drawable.ic_normal_change,
            R.drawable.ic_child_change,
            R.drawable.ic_rough_change,
            R.drawable.ic_horror_change,
            R.drawable.ic_death_change,
            R.drawable.ic_smurfs_change,
            R.drawable.ic_chorus_change,
            R.drawable.ic_robot_change
        )

        // Returns true when the volume view may be used right away; otherwise requests the volume state first
        @JvmStatic
        fun checkVolumeAccess(frag: CyclePlayFrag): Boolean {
            // The key repeats the looked-up name twice with nothing between. initData and
            // applyVolumeState build the same form, so all three places must change together.
            val configName = StringHelper.getString("")
            val key = "" + configName + "" + configName
            // A failed read falls back to 0, which is treated the same as never having checked.
            val lastCheckedTime: Long = try {
                Prefs.prefs.getLong(key, 0L)
            } catch (e: Exception) {
                0L
            }
            var withinLimit = false
            if (lastCheckedTime != 0L) {
                // abs makes a stored time in the future count as well. For example, a stamp from
                // 10 minutes ago gives 600000 ms, which is below 1800000, so the check is within
                // the window.
                val differenceInMillis = Math.abs(lastCheckedTime - System.currentTimeMillis())
                AppLog.logDebugMessage("${StringHelper.getString("")}$configName${StringHelper.getString("")}$differenceInMillis")
                if (differenceInMillis < 30 * 60 * 1000) {
                    withinLimit = true
                }
            }
            // Scrolling is deferred only when all three conditions hold: the check is outside the
            // window, the stored flag is false and ads are not skipped. In that case the method
            // hands off to applyVolumeState and returns false without enabling scroll.
            if (!withinLimit && !Prefs.getBoolean(StringHelper.getString(""), false) && !AdConfigManager2.shouldSkipAds()) {
                if (Prefs.isForceVip()) {
                    frag.applyVolumeState(false)
                } else {
                    val countName = StringHelper.getString("")
                    // This passes true only when the stored count is 0 or negative.
                    frag.applyVolumeState(Prefs.getInt("" + countName + StringHelper.getString("") + countName, 0) < 1)
                }
                return false
            }
            (frag.getCachedView(R.id.ld_frag_cycle_play_volume_view) as VolumeChangeView).setCanScroll(true, true)
            return true
        }

        @JvmStatic
        fun presenterOf(frag: CyclePlayFrag): VoiceRecordPresenter? = frag.presenter as VoiceRecordPresenter?
    }

    /**
     * This is assigned in initData, so it stays null until then.
     */
    @JvmField
    var adapter: VoiceAdjustPersonSoundAdapter? = null

    /**
     * Each run of the applyVolumeState callback sets this to the current time.
     */
    @JvmField
    var lastTouchTime = 0L


    override fun createPresenter(): ActivityHolder<*> = VoiceRecordPresenter(this)

    override fun initData() {
        // activity!! throws if the fragment is not attached to an activity.
        val stream = activity!!.assets.open(StringHelper.getString(""))
        val charsetName = StringHelper.getString("")
        val assetText = try {
            // available() only sets the starting capacity, and the output grows as the loop
            // writes.
            val output = ByteArrayOutputStream(stream.available())
            val buffer = ByteArray(1024)
            var read = 0
            // read returns -1 at end of stream, so the loop stops on either -1 or 0.
            while (stream.read(buffer).also { read = it } > 0) {
                output.write(buffer, 0, read)
            }
            String(output.toByteArray(), Charset.forName(charsetName))
        } finally {
            try {
                stream.close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // The asset text passes through decodeString before JSON parsing. The cast throws if the
        // result is of another type.
        val bean = DeviceIdUtils.fromJson2(DeviceIdUtils.decodeString(assetText), VoiceAdjustPersonSoundListBean::class.java) as VoiceAdjustPersonSoundListBean
        for (i in bean.getSoundEffectsList().indices) {
            bean.getSoundEffectsList()[i].setImageResId(voiceIcons[i])
        }
        // The adapter gets a new list holding the same items, and its listener passes item events
        // back to this fragment.
        adapter = VoiceAdjustPersonSoundAdapter(ArrayList<BaseItemBean>(bean.getSoundEffectsList())).apply {
            listener = VoiceItemListener(this@CyclePlayFrag)
        }
        // With four columns, eight effects fill exactly two rows.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        (getCachedView(R.id.cycle_play_voice_rlv) as RecyclerView).layoutManager = gridLayoutManager

        val voiceRecyclerView = getCachedView(R.id.cycle_play_voice_rlv) as RecyclerView
        voiceRecyclerView.setAdapter(adapter)

        // 禁用滚动条的淡入淡出动画
        (getCachedView(R.id.cycle_play_voice_rlv) as RecyclerView).isScrollbarFadingEnabled = false
        (getCachedView(R.id.cycle_play_voice_rlv) as RecyclerView).scrollBarFadeDuration = 0

        if (!AdConfigManager2.shouldSkipAds()) {
            StringHelper.getString("")
            Prefs.getIntervalSeconds()
        }

        val dLConfigName = StringHelper.getString("")
        val key = "" + dLConfigName + "" + dLConfigName
        try {
            // Writing 0 marks the check as never done. Unless the flag is set or ads are skipped,
            // the next checkVolumeAccess call takes the deferring branch.
            Prefs.prefs.edit().putLong(key, 0L).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The animation is cancelled before the cache is cleared, while the cached view can still
        // be reached.
        getCachedView(R.id.cycle_play_lottie_view)?.let { view ->
            (view as LottieAnimationView).cancelAnimation()
        }
        // Clearing the cache drops references to the old views, so a new view hierarchy is looked
        // up fresh.
        viewCache?.clear()
    }

    override fun getLayoutId(): Int = R.layout.ld_frag_cycle_play

    override fun initViews() {
        AppLog.logDebugMessage(StringHelper.getString(""))

        val lottieAnimationView = getCachedView(R.id.cycle_play_lottie_view) as LottieAnimationView
        // With repeat count Int.MAX_VALUE the animation loops in effect without end. Progress 0
        // parks it on the first frame until onSuccess starts playback.
        lottieAnimationView.setAnimation(StringHelper.getString(""))
        lottieAnimationView.setRepeatCount(Int.MAX_VALUE)
        lottieAnimationView.setImageAssetsFolder(StringHelper.getString(""))
        lottieAnimationView.addAnimatorListener(AnimatorEndListener())
        lottieAnimationView.setProgress(0f)

        val longClickRoot = getCachedView(R.id.cycle_play_long_click_root) as LongClickButton
        // Long presses on this button go to a listener that holds this fragment.
        longClickRoot.setListener(RecordLongClickListener(this))

        (getCachedView(R.id.cycle_play_record_control_rl_refresh) as RelativeLayout).setOnClickListener(ClickHandler(0, this))
        (getCachedView(R.id.cycle_play_record_control_rl) as RelativeLayout).setOnClickListener(ClickHandler(1, this))
    }

    /**
     * The slider is locked at once at the end of this method, while the rest of the work runs
     * later through runWhenReady. The callback stamps lastTouchTime, records an event and may
     * reset the stored stamp to 0. It then restores the slider's progress from a stored float.
     */
    fun applyVolumeState(isVip: Boolean) {
        activity
        val callback = object : runWhenReady.Callback2 {
            override fun run() {
                lastTouchTime = System.currentTimeMillis()
                val eventName = StringHelper.getString("")
                EventCounter.recordEvent(eventName)

                val volumeView = getCachedView(R.id.ld_frag_cycle_play_volume_view) as VolumeChangeView?
                volumeView?.let { view ->
                    val key = StringHelper.getString("")
                    val prefKey = "" + key + "" + key
                    val lastCheckedTime: Long = try {
                        Prefs.prefs.getLong(prefKey, 0L)
                    } catch (e: Exception) {
                        0L
                    }

                    val currentTime = System.currentTimeMillis()
                    val isFirstTime = lastCheckedTime == 0L

                    // A stamp of 0 skips the window test and goes straight to restoring progress.
                    if (!isFirstTime) {
                        val differenceInMillis = Math.abs(lastCheckedTime - currentTime)
                        AppLog.logDebugMessage("${StringHelper.getString("")}$key${StringHelper.getString("")}$differenceInMillis")
                        if (differenceInMillis < 30 * 60 * 1000) {
                            if (Math.abs(lastTouchTime - System.currentTimeMillis()) > 60) {
                                val resetName = StringHelper.getString("")
                                val resetKey = "" + resetName + "" + resetName
                                try {
                                    Prefs.prefs.edit().putLong(resetKey, 0L).apply()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // Progress is restored whether or not the stamp was reset.
                    view.setProgress(Prefs.getStoredFloat(), true)
                }
            }
        }
        StringHelper.getString("")
        runWhenReady.runWhenReady(callback)

        // The non-null cast throws if the slider cannot be found at this point.
        val volumeView = getCachedView(R.id.ld_frag_cycle_play_volume_view) as VolumeChangeView
        volumeView.setCanScroll(false, false)
    }

    override fun initListeners() {

        // The title bar's back icon closes the host activity.
        getCachedView(R.id.view_common_title_bar_iv)!!.setOnClickListener {
            activity?.finish()
        }

        val titleTextView = getCachedView(R.id.view_common_title_bar_tv) as TextView
        // The title is set from a looked-up string at a fixed 20 sp size.
        titleTextView.setText(StringHelper.getString(""))
        titleTextView.setTextSize(20f)

        val volumeChangeView = getCachedView(R.id.ld_frag_cycle_play_volume_view) as VolumeChangeView
        volumeChangeView.setNeedIncreaseAllDevice(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A nullable cast is used because the lookup may return null here, and unregister then
        // does not run.
        val volumeView = getCachedView(R.id.ld_frag_cycle_play_volume_view) as VolumeChangeView?
        volumeView?.unregister()
    }

    override fun onSuccess() {
        // Playback starts only while Prefs.isEnabled() is true, and onCancel pauses under the same
        // condition.
        if (Prefs.isEnabled()) {
            (getCachedView(R.id.cycle_play_lottie_view) as LottieAnimationView).playAnimation()
        }
    }

    override fun onCancel() {
        if (Prefs.isEnabled()) {
            (getCachedView(R.id.cycle_play_lottie_view) as LottieAnimationView).pauseAnimation()
        }
    }

    /**
     * The presenter's error text replaces the time label.
     */
    override fun onFailure(errorMessage: String) {
        (getCachedView(R.id.voice_activity_voice_record_tv_time) as TextView).setText(errorMessage)
    }

    @JvmField
    var viewCache: java.util.HashMap<Int, android.view.View?>? = null

    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) viewCache = java.util.HashMap()
        // getOrPut treats a stored null as missing, so a view that was not found is searched for
        // again on the next call.
        return viewCache!!.getOrPut(viewId) { view?.findViewById(viewId) }
    }

}
