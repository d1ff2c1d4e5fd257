/*
 * Drives the volume control screen. A seek bar sets the stream volume as a share of the maximum, a
 * rotate dial adds a boost above the maximum, and eight preset buttons pick one or the other.
 * Volume changes go through the VolumeController presenter. As a ValueListener, the fragment
 * refreshes the percentage label, seek bar and dial in onStateChanged and onProgress. When ads
 * cannot be shown, boost use is gated by login, a runWhenReady callback, or a stored timestamp,
 * before the dial is enabled.
 */
package com.dl.voice.control.ui.frag

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.download.core.ActivityHolder
import app.download.core.AdConfigManager2
import app.download.core.AppLog
import app.download.core.EventCounter
import app.download.core.Prefs
import app.download.core.runWhenReady
import app.download.core.RotateRunnable
import app.download.core.StringHelper
import app.download.core.ToastHelper
import app.download.core.UiStringHelper
import app.download.core.UserSession
import app.download.core.ValueListener
import app.download.core.VolumeButtonListener
import app.download.core.VolumeController
import com.dl.common.base.BaseFragment
import com.dl.leidian.loud.R
import com.dl.leidian.loud.speaker.ui.act.FragPageActivity
import com.dl.voice.control.ui.view.RotateView

class VolumeControlFrag : BaseFragment(), ValueListener {
    /**
     * Prefs are loaded before the stored ratio and timestamp are read below. The current volume is
     * pushed back through updateVolumeLevel. Then the saved boost ratio is restored into the
     * controller and mirrored to its host's onProgress.
     */
    override fun initData() {
        if (!AdConfigManager2.configLoaded) {
            StringHelper.getString("")
            Prefs.load()
        }
        val controller = presenter as VolumeController
        controller.updateVolumeLevel(controller.currentVolume, true, true, false, StringHelper.getString(""))
        val ratioController = presenter as VolumeController
        val savedRatio = Prefs.getStoredFloat()
        ratioController.setVolume(savedRatio)
        if (ratioController.isAttached()) {
            ratioController.host.onProgress(savedRatio)
        }
        if (!AdConfigManager2.canShowAd()) {
            val name = StringHelper.getString("")
            val key = UiStringHelper.finish("", UiStringHelper.start("", name), name)
            // A missing key or a failing read leaves savedTime at 0, which counts as not recent
            // and disables rotation.
            var savedTime = 0L
            try {
                savedTime = Prefs.prefs.getLong(key, 0L)
            } catch (e: Exception) {
            }
            // rotation stays enabled only within half an hour of the stored time
            val recent = if (savedTime != 0L) {
                // abs also accepts a stored time in the future. For example, a time 10 minutes
                // away gives 600000 ms, under 1800000, so rotation stays on.
                val elapsed = Math.abs(savedTime - System.currentTimeMillis())
                AppLog.logDebugMessage(StringHelper.getString("") + name + StringHelper.getString("") + elapsed)
                elapsed < 1800000
            } else {
                false
            }
            if (!recent) {
                // Returning here skips the enable below, which is reached only when ads can be
                // shown or the timestamp is recent.
                requireView().findViewById<RotateView>(R.id.ld_frag_volume_control_rotate).setEnableRotate(false)
                return
            }
        }
        requireView().findViewById<RotateView>(R.id.ld_frag_volume_control_rotate).setEnableRotate(true)
    }

    /**
     * Every use of presenter in this class casts to VolumeController, so this must keep returning
     * one.
     */
    override fun createPresenter(): ActivityHolder<*> {
        return VolumeController(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ld_frag_volumn_control
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets the plain stream volume from a 0–100 seek value and drops any boost. For example, 50
     * with maxVolume 15 gives 7.5, truncated to 7. The ratio and dial are then reset to 0.
     */
    private fun applyProgress(percent: Int) {
        val rawVolume = (percent.toFloat() / 100 * (presenter as VolumeController).maxVolume).toInt()
        AppLog.logDebugMessage(StringHelper.getString("") + rawVolume)
        (presenter as VolumeController).updateVolumeLevel(rawVolume, false, false, true, StringHelper.getString(""))
        setVolumeRatio(0f)
        requireView().findViewById<RotateView>(R.id.ld_frag_volume_control_rotate).setProgress(0)
    }

    override fun initListeners() {
        //匹配自带音量
        requireView().findViewById<SeekBar>(R.id.ld_frag_volume_control_seekbar).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Changes set in code arrive with fromUser false and are ignored, so they do
                    // not re-apply the volume.
                    if (!fromUser) return
                    applyProgress(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            }
        )
        //圆形按钮的点击
        requireView().findViewById<RotateView>(R.id.ld_frag_volume_control_rotate).setOnClickListener { checkVipAndRun(false, null) }

        //圆形音量的
        requireView().findViewById<RotateView>(R.id.ld_frag_volume_control_rotate).setOnRotateChangedListener(object : RotateView.RotateChangeListener {
            override fun onRotateChanged(
                view: RotateView?,
                percent: Int,
            ) {
                // The dial's percent is turned into a boost above the maximum by
                // applyVolumePercent.
                applyVolumePercent(percent.toFloat())
            }
        })
        // Each preset listener gets its index, 0 to 7, and this fragment.
        requireView().findViewById<TextView>(R.id.ld_fr_volume_item1).setOnClickListener(VolumeButtonListener(0, this))
        requireView().findViewById<TextView>(R.id.ld_fr_volume_item2).setOnClickListener(VolumeButtonListener(1, this))
        requireView().findViewById<TextView>(R.id.ld_fr_volume_item3).setOnClickListener(VolumeButtonListener(2, this))
        requireView().findViewById<TextView>(R.id.ld_fr_volume_item4).setOnClickListener(VolumeButtonListener(3, this))
        requireView().findViewById<TextView>(R.id.ld_fr_volume_item5).setOnClickListener(VolumeButtonListener(4, this))
        requireView().findViewById<TextView>(R.id.ld_fr_volume_item6).setOnClickListener(VolumeButtonListener(5, this))
        requireView().findViewById<TextView>(R.id.ld_fr_volume_item7).setOnClickListener(VolumeButtonListener(6, this))
        requireView().findViewById<TextView>(R.id.ld_fr_volume_item8).setOnClickListener(VolumeButtonListener(7, this))
        // The VIP guide shows only when ads cannot be shown; initViews wires its click to open a
        // link.
        val show = !AdConfigManager2.canShowAd()
        requireView().findViewById<RelativeLayout>(R.id.ld_frag_home_vip_guide_root).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The stream is first driven to maxVolume, and the target level is max plus the boost. For
     * example, max 15 and percent 40 give ratio 0.4, boosted 6 and volumeToSet 21. At percent 0,
     * the ratio is cleared and the level stays at max.
     */
    fun applyVolumePercent(percent: Float) {
        (presenter as VolumeController).applyStreamVolume((presenter as VolumeController).maxVolume)
        if (percent == 0f) {
            setVolumeRatio(0f)
            (presenter as VolumeController).updateVolumeLevel((presenter as VolumeController).maxVolume, false, false, true, StringHelper.getString(""))
        } else {
            val max = (presenter as VolumeController).maxVolume
            AppLog.logDebugMessage(StringHelper.getString("") + max)
            val ratio = (percent / 100f * 1f)
            // toInt truncates, so a small percent can add nothing: max 15 at 5% gives 0.75, so
            // boosted is 0.
            val boosted = (max * 1 * ratio).toInt()
            val volumeToSet = boosted + max
            setVolumeRatio(ratio)
            (presenter as VolumeController).updateVolumeLevel(
                volumeToSet,
                false,
                false,
                true,
                StringHelper.getString("")
            )
            AppLog.logDebugMessage(
                StringHelper.getString("") + percent + StringHelper.getString("") + volumeToSet
            )
        }
    }

    /**
     * A positive boost takes the dial path as a RotateRunnable; otherwise progress is a plain
     * 0–100 volume. When ads cannot be shown and the function is not closed in Prefs, the task
     * runs through checkVipAndRun. It therefore runs later, or not at all if no user is logged in.
     */
    fun selectPreset(progress: Int, boost: Float) {
        if (boost > 0) {
            val task = RotateRunnable(this, boost)
            if (!AdConfigManager2.canShowAd() && !Prefs.isFunctionClosed(StringHelper.getString(""))) {
                checkVipAndRun(!Prefs.isFlagSet(), task)
            } else {
                task.run()
            }
        } else {
            val bar = requireView().findViewById<SeekBar>(R.id.ld_frag_volume_control_seekbar)
            // Setting progress in code fires onProgressChanged with fromUser false, which the
            // listener ignores, so applyProgress is called here directly.
            bar.progress = progress
            applyProgress(progress)
        }
    }

    /**
     * A ratio of 0 means no boost; applyProgress and applyVolumePercent both write through here.
     */
    private fun setVolumeRatio(value: Float) {
        (presenter as VolumeController).setVolume(value)
    }

    /**
     * Shows currentVolume as a percentage of maxVolume, capped at 200; for example, 21 of 15 gives
     * 140. At 200, fixed text replaces the number. The seek bar follows only user-adjusted values
     * at or below 100.
     */
    @SuppressLint("")
    override fun onStateChanged(currentVolume: Int, userAdjusted: Boolean) {
        // If the presenter is already null, the callback does nothing.
        val controller = presenter ?: return
        val max = (controller as VolumeController).maxVolume
        AppLog.logDebugMessage(StringHelper.getString("") + max + StringHelper.getString("") + currentVolume)
        val scale = 1
        val rawPercent = currentVolume.toFloat() * scale.toFloat() / max * 100f
        // With max 0 and currentVolume 0, the result is NaN and this throws
        // IllegalArgumentException. With max 0 and a positive volume, the result is infinity,
        // which Math.round turns into Int.MAX_VALUE and the cap turns into 200.
        require(!rawPercent.isNaN()) { StringHelper.getString("") }
        val percent = Math.round(rawPercent)
        val capped = if (percent > 200) 200 else percent
        if (capped < 200) {
            requireView().findViewById<TextView>(R.id.volume_control_current_volume).setText(String.format(StringHelper.getString(""), capped) + StringHelper.getString(""))
        } else {
            requireView().findViewById<TextView>(R.id.volume_control_current_volume).setText(StringHelper.getString(""))
        }
        if (capped <= 100) {
            if (userAdjusted) {
                requireView().findViewById<SeekBar>(R.id.ld_frag_volume_control_seekbar).progress = capped
            }
        }
    }

    override fun onProgress(progress: Float) {
        // progress is a ratio scaled by 100 for the dial; for example, 0.4 becomes 40.
        requireView().findViewById<RotateView>(R.id.ld_frag_volume_control_rotate).setProgress((progress * 100).toInt())
    }


    override fun initViews() {
        // The title-bar icon uses index 0 of IndexedClickListener, which closes the screen.
        requireView().findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(IndexedClickListener(0, this))
        requireView().findViewById<TextView>(R.id.view_common_title_bar_tv)
            .text = StringHelper.getString("")
        requireView().findViewById<TextView>(R.id.view_common_title_bar_tv).setTextSize(20f)
        requireView().findViewById<RelativeLayout>(R.id.ld_home_frag_music_root).setOnClickListener(ResetClickListener)
        requireView().findViewById<RelativeLayout>(R.id.ld_frag_home_vip_guide_root).setOnClickListener(IndexedClickListener(1, this))
        requireView().findViewById<ConstraintLayout>(R.id.frag_volume_control_fix).setOnClickListener {
            // Without a user, a notice shows and login is requested instead of opening the page.
            if (UserSession.getUserInfo() == null) {
                ToastHelper.showNotice(StringHelper.getString(""))
                UserSession.requireLogin()
                return@setOnClickListener
            }
            activity
            StringHelper.getString("")
            runWhenReady.runWhenReady(object : runWhenReady.Callback2 {
                override fun run() {
                    val context = getApplicationContext()
                    val intent = Intent(context, FragPageActivity::class.java)
                    // The page is started from the application context, which is not an activity,
                    // so FLAG_ACTIVITY_NEW_TASK is required.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(StringHelper.getString(""), 4)
                    context.startActivity(intent)
                }
            })
        }
    }

    /**
     * Runs customAction behind a login check. Without a user, a notice and a login request replace
     * it. When ads can be shown, it runs at once; otherwise it runs inside the runWhenReady
     * callback, after rotation is enabled and an event is recorded.
     */
    private fun checkVipAndRun(drain: Boolean, customAction: Runnable?): Unit {
        val hasUser = UserSession.getUserInfo() != null
        if (!hasUser) {
            ToastHelper.showNotice(StringHelper.getString(""))
            UserSession.requireLogin()
            return
        }
        val canShowAd = AdConfigManager2.canShowAd()
        if (canShowAd) {
            customAction?.run()
            return
        }
        activity
        StringHelper.getString("")
        runWhenReady.runWhenReady(object : runWhenReady.Callback2 {
            override fun run() {
                // If the view is gone when the callback runs, requireView would throw
                // IllegalStateException, so the whole callback is skipped, including customAction.
                if (view?.findViewById<RotateView>(R.id.ld_frag_volume_control_rotate) == null) {
                    return
                }
                requireView().findViewById<RotateView>(R.id.ld_frag_volume_control_rotate).setEnableRotate(true)
                EventCounter.recordEvent(StringHelper.getString(""))
                customAction?.run()
            }
        })
    }

}
