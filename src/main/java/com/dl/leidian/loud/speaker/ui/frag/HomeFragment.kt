/*
 * Runs a home screen that loops live microphone audio back out through the speaker, with a toggle
 * button, a waveform view and a volume control. A click on the toggle first checks the user
 * session, a stored timestamp and ad availability, and only then calls toggleCapture.
 * toggleCapture builds an AudioEchoProcessor holding an AudioRecord, noise-suppression and
 * gain-control handles, echo cancelers and an AudioTrack, then starts its processing thread and
 * attaches a Visualizer to the session. stopCapture undoes that setup. The running flag ties these
 * paths together and drives updateToggleIcon, and views are looked up through getCachedView.
 */
package com.dl.leidian.loud.speaker.ui.frag

import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.Visualizer
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import app.download.core.ActivityHolder
import app.download.core.AdConfigManager2
import app.download.core.AdUtils
import app.download.core.AppLog
import app.download.core.AudioEchoProcessor
import app.download.core.AudioProcessor
import app.download.core.CountdownManager
import app.download.core.EchoCancelerHolder
import app.download.core.EventCounter
import app.download.core.HomeRefreshListener
import app.download.core.LoudnessController
import app.download.core.NullableResult
import app.download.core.PermissionDialog
import app.download.core.Prefs
import app.download.core.ReadyRunner
import app.download.core.ReportManager
import app.download.core.ServiceCall
import app.download.core.StringHelper
import app.download.core.ToastHelper
import app.download.core.UiStringHelper
import app.download.core.UserSession
import app.download.core.WaveformCaptureListener

import com.dl.common.base.BaseFragment
import com.dl.leidian.loud.R
import com.dl.leidian.loud.speaker.ui.view.VolumeChangeView
import com.dl.real.time.ui.view.MusicWave
import com.sdk.globals.payment.ui.ve.RedPackageView

class HomeFragment : BaseFragment(), ServiceCall {

    /**
     * Non-null only between a start in toggleCapture and the next stopCapture, which sets it back
     * to null.
     */
    var pipeline: AudioEchoProcessor? = null
    /**
     * Attached to the capture session id. stopCapture disables it and drops the reference.
     */
    var visualizer: Visualizer? = null
    /**
     * Holds the toggle state that the click handler, toggleCapture, stopPlayback and
     * updateToggleIcon read and write.
     */
    @JvmField
    var running = false
    /**
     * Created lazily by getCachedView and emptied in onDestroyView, so views from a destroyed
     * hierarchy are not handed out again.
     */
    var viewCache: HashMap<Int, View?>? = null

    companion object {
        @JvmStatic
        fun setWaveData(fragment: HomeFragment, data: ByteArray) {
            try {
                // Returns quietly when the view cannot be found or is not a MusicWave, and any
                // exception from the view is swallowed, so a late capture callback cannot crash
                // the fragment.
                val wave = fragment.getCachedView(R.id.frag_home_real_time_music_wave) as? MusicWave ?: return
                wave.waveData = data
                wave.invalidate()
            } catch (_: Exception) {}
        }
    }

    /**
     * Wraps this fragment in a NullableResult to serve as the presenter BaseFragment asks for.
     */
    override fun createPresenter(): ActivityHolder<*> {
        return NullableResult(this)
    }

    /**
     * Wires the toggle button, resets the stored start timestamp and refreshes the red-package
     * view.
     */
    override fun initData() {
        val audioManager = context?.getSystemService(StringHelper.getString("")) as AudioManager?
        ReportManager.getInstance().report(StringHelper.getString(""))

        val toggleBtn = getCachedView(R.id.frag_home_real_time_toggle) as ImageView
        toggleBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ReportManager.getInstance().report(StringHelper.getString(""))

                // A click while running always stops, with none of the session or time checks
                // below.
                if (running) {
                    stopPlayback()
                    return
                }

                // Capture needs stored user info. Without it a notice is shown, the user info is
                // cleared and the click ends at the check further down.
                var allowed = UserSession.loadUserInfo() != null
                if (!allowed) {
                    ToastHelper.showNotice(StringHelper.getString(""))
                    UserSession.clearUserInfo()
                } else {
                    val key = StringHelper.getString("")
                    val abviKey = UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.logAndNewBuilder("",
                        key), key)

                    // A failed read counts as 0, the same as no stored time.
                    val timestamp = try { Prefs.prefs.getLong(abviKey, 0L) } catch (_: Exception) { 0L }
                    var hasBasePermission = false

                    if (timestamp != 0L) {
                        // The absolute value measures distance either way, so a stored time in the
                        // future also counts.
                        val delta = Math.abs(timestamp - System.currentTimeMillis())
                        AppLog.logDebugMessage(StringHelper.getString("") +
                            key + StringHelper.getString("") + delta)
                        // The window is 30 × 60 × 1000 = 1,800,000 ms, or 30 minutes. For example,
                        // a time stored 10 minutes ago gives a delta of 600,000, which is under
                        // the limit, so the ad and limit checks are skipped.
                        hasBasePermission = delta < (30 * 60 * 1000)
                    }

                    if (!hasBasePermission) {
                        val canShowAd = AdConfigManager2.canShowAd()
                        // Blocked only when no ad can be shown and Prefs.isBelowLimit returns
                        // false. In that case a HomeRefreshListener is queued, playback is stopped
                        // and the click is refused.
                        if (!canShowAd && !Prefs.isBelowLimit(StringHelper.getString(""))) {
                            val listener: HomeRefreshListener
                            if (Prefs.isForceVip()) {
                                listener = HomeRefreshListener(this@HomeFragment)
                            } else {
                                val countKey = StringHelper.getString("")
                                Prefs.getInt(UiStringHelper.logAndNewBuilder("",
                                    countKey).append(StringHelper.getString("")).append(countKey).toString(), 0)
                                listener = HomeRefreshListener(this@HomeFragment)
                            }

                            // The listener is handed to ReadyRunner before stopPlayback so it is
                            // queued even though the capture state is reset right after.
                            ReadyRunner.runWhenReady(listener)
                            stopPlayback()
                            allowed = false
                        }
                    }
                }

                // Reached with allowed true only when user info exists and no block applied, so
                // only then does toggleCapture flip the state.
                if (!allowed) return
                toggleCapture()
            }
        })

        val key = StringHelper.getString("")
        // This key is built with the same calls and arguments as the one the click handler reads
        // its timestamp from.
        val timestampKey = UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.logAndNewBuilder("",
            key), key)
        try {
            // Writing 0 makes the handler treat the 30-minute window as not met until some other
            // code stores a real time under this key.
            Prefs.prefs.edit().putLong(timestampKey, 0L).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        (getCachedView(R.id.frag_volumn_control_redpackage) as RedPackageView).refresh(true)
    }

    override fun initViews() {
        // The VIP guide banner is hidden when ads can be shown and visible when they cannot.
        if (AdConfigManager2.canShowAd()) {
            (getCachedView(R.id.ld_frag_home_vip_guide_root) as RelativeLayout).visibility = View.GONE
        } else {
            (getCachedView(R.id.ld_frag_home_vip_guide_root) as RelativeLayout).visibility = View.VISIBLE
        }

        run { AdConfigManager2.fetchConfig(false) }
        (getCachedView(R.id.ld_frag_cycle_play_volume_view) as VolumeChangeView).setNeedIncreaseAllDevice(false)
    }

    /**
     * The countdown with id 1005 is cancelled only when the red-package view lookup still returns
     * a view.
     */
    override fun onDestroy() {
        getCachedView(R.id.frag_volumn_control_redpackage)?.let {
            CountdownManager.Holder.INSTANCE.cancel(1005)
        }
        super.onDestroy()
        // Capture is stopped after super.onDestroy, and the volume view is unregistered afterwards
        // only if it can still be found.
        stopCapture()
        (getCachedView(R.id.ld_frag_cycle_play_volume_view) as VolumeChangeView?)?.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    /**
     * Can be called more than once: with no pipeline it skips straight to the visualizer and
     * waveform cleanup.
     */
    fun stopCapture() {
        pipeline?.let { processor ->
            processor.enabled = false
            processor.running = false
            processor.recorder.stop()
            processor.recorder.release()
            processor.recorder = null
            processor.track.stop()
            processor.track.release()
            processor.track = null

            // The native noise-suppression and gain-control handles live on the shared static
            // AudioProcessor. They are freed here and the static field is cleared, so the next
            // start creates fresh ones.
            val audioProc = AudioEchoProcessor.audioProcessor
            if (audioProc != null) {
                audioProc.noiseSuppressor.nsxFree(audioProc.nsxHandle)
                audioProc.gainControl.agcFree(audioProc.agcHandle)
                audioProc.nsxHandle = -1L
                AudioEchoProcessor.audioProcessor = null
            }
        }

        pipeline = null
        visualizer?.setEnabled(false)

        // An empty array makes the waveform view draw nothing after capture ends.
        val empty = byteArrayOf()
        try {
            val wave = getCachedView(R.id.frag_home_real_time_music_wave) as? MusicWave
            if (wave != null) {
                wave.waveData = empty
                wave.invalidate()
            }
        } catch (_: Exception) {}
        visualizer = null
    }

    /**
     * Either starts or stops capture by flipping running, and always leaves the icon in line with
     * the final state.
     */
    fun toggleCapture() {
        val currentActivity = activity!!
        val hasPermission = ContextCompat.checkSelfPermission(currentActivity, StringHelper.getString("")) ==
            PackageManager.PERMISSION_GRANTED

        // Without the permission, a dialog is shown, and refusing it leads to an AdUtils
        // permission request. running is forced to false, so this click never starts capture.
        if (!hasPermission) {
            PermissionDialog(currentActivity, 1, object : PermissionDialog.PermissionCallback {
                override fun onAgree(param: Boolean) {}
                override fun onRefuse(param: Boolean) {
                    AdUtils.requestPermission(activity, StringHelper.getString(""), StringHelper.getString(""), null)
                }
            }).show()

            running = false
            updateToggleIcon()
            return
        }

        // Flips the state, so one call starts capture when stopped and stops it when running.
        running = !running

        if (running) {
            val startActivity = activity!!
            var canStart = ContextCompat.checkSelfPermission(startActivity, StringHelper.getString("")) ==
                PackageManager.PERMISSION_GRANTED
            // If the second permission check fails, a preference is stored as false, the
            // permission is requested and running is rolled back before any audio object is built.
            if (!canStart) {
                Prefs.putBoolean(StringHelper.getString(""), false)
                AdUtils.requestPermission(startActivity, StringHelper.getString(""), StringHelper.getString(""), null)
                canStart = false
            }

            if (!canStart) {
                running = false
                updateToggleIcon()
            } else if (pipeline == null) {
                EventCounter.countEvent(StringHelper.getString(""))
                val echoProc = AudioEchoProcessor()
                pipeline = echoProc
                // A fresh processor starts with enabled false. Setting it to true here runs the
                // full device setup exactly once for this pipeline.
                if (!echoProc.enabled) {
                    echoProc.enabled = true
                    // Voice-communication source, 16 kHz, mono, 16-bit PCM
                    echoProc.recorder = AudioRecord(android.media.MediaRecorder.AudioSource.VOICE_COMMUNICATION, 16000, android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT, echoProc.recordBufferSize)

                    // Published through the static AudioEchoProcessor.audioProcessor field, where
                    // stopCapture later finds and frees its handles.
                    val audioProc = AudioProcessor()
                    AudioEchoProcessor.audioProcessor = audioProc
                    audioProc.nsxHandle = audioProc.noiseSuppressor.nsxCreate()
                    audioProc.agcHandle = audioProc.gainControl.agcCreate()
                    val builder = StringBuilder()
                    builder.append(StringHelper.getString(""))
                    UiStringHelper.appendLongAndDecodedString(builder, audioProc.nsxHandle, "")
                    AppLog.logMessage(builder.append(audioProc.agcHandle).toString())

                    val current = AudioEchoProcessor.audioProcessor
                    // The sample rate of 16000 matches the recorder and track. Policy 2 is passed
                    // to nsxSetPolicy, and each init result is only logged, so a failure does not
                    // stop the start.
                    current.sampleRate = 16000
                    current.policy = 2
                    val nsxInit = current.noiseSuppressor.nsxInit(current.nsxHandle, 16000)
                    AppLog.logDebugMessage(StringHelper.getString("") + nsxInit)
                    val nsxSetPolicy = current.noiseSuppressor.nsxSetPolicy(current.nsxHandle, current.policy)
                    AppLog.logDebugMessage(StringHelper.getString("") + nsxSetPolicy)
                    val agcInit = current.gainControl.agcInit(current.agcHandle, 0, 255, 3, current.sampleRate)
                    val agcSetConfig = current.gainControl.agcSetConfig(current.agcHandle, 9.toShort(), 9.toShort(), true)
                    AppLog.logDebugMessage(StringHelper.getString("") + agcInit +
                        StringHelper.getString("") + agcSetConfig)

                    // A per-pipeline echo canceler is attached to the recorder's session when a
                    // recorder exists.
                    if (echoProc.echoCanceler == null && echoProc.recorder != null) {
                        val canceler = AcousticEchoCanceler.create(echoProc.recordSessionId())
                        echoProc.echoCanceler = canceler
                        canceler?.setEnabled(true)
                    }

                    // The playback track joins the recorder's session only when echo cancelling is active
                    var echoCancelerEnabled = false
                    // The process-wide EchoCancelerHolder is created once under double-checked
                    // locking. Its canceler is created only while it is null and is kept across
                    // later starts.
                    if (AcousticEchoCanceler.isAvailable()) {
                        if (EchoCancelerHolder.instance == null) {
                            synchronized(EchoCancelerHolder::class.java) {
                                if (EchoCancelerHolder.instance == null) {
                                    EchoCancelerHolder.instance = EchoCancelerHolder()
                                }
                            }
                        }
                        val holder = EchoCancelerHolder.instance
                        val recordSession = echoProc.recordSessionId()
                        if (holder.canceler == null) {
                            holder.canceler = AcousticEchoCanceler.create(recordSession)
                        }
                        val canceler = holder.canceler
                        // echoCancelerEnabled is true only when the holder's canceler exists and
                        // still reports enabled after setEnabled(true).
                        echoCancelerEnabled = if (canceler == null) {
                            false
                        } else {
                            canceler.setEnabled(true)
                            holder.canceler.getEnabled()
                        }
                    }

                    // Music stream, 16 kHz, mono, 16-bit PCM, streaming mode
                    val track = if (echoCancelerEnabled) {
                        AppLog.logWithTag(AudioEchoProcessor.TAG, StringHelper.getString(""))
                        // Passing the recorder's session id places playback in the same audio
                        // session as the capture.
                        AudioTrack(AudioManager.STREAM_MUSIC, 16000, android.media.AudioFormat.CHANNEL_OUT_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT, echoProc.trackBufferSize, AudioTrack.MODE_STREAM, echoProc.recordSessionId())
                    } else {
                        AppLog.logWithTag(AudioEchoProcessor.TAG, StringHelper.getString(""))
                        AudioTrack(AudioManager.STREAM_MUSIC, 16000, android.media.AudioFormat.CHANNEL_OUT_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT, echoProc.trackBufferSize, AudioTrack.MODE_STREAM)
                    }

                    // The track and the running flag are set and both devices started before the
                    // processing thread begins, so the thread starts with a live recorder and
                    // track.
                    echoProc.track = track
                    echoProc.running = true
                    echoProc.recorder.startRecording()
                    echoProc.track.play()
                    Thread(echoProc.ProcessRunnable()).start()
                    // The recorder's session id is published to LoudnessController. Any
                    // ClickDispatcher branch and the next start overwrite it.
                    echoProc.sessionId = echoProc.recorder.audioSessionId
                    LoudnessController.getInstance().pendingSessionId = echoProc.sessionId
                    AppLog.logWithTag(AudioEchoProcessor.TAG, StringHelper.getString("") + echoProc.sessionId)
                }

                var sessionId = echoProc.sessionId
                AppLog.logDebugMessage(StringHelper.getString("") + sessionId)

                // Visualizer failures are swallowed, so capture keeps running with no waveform
                // display.
                try {
                    val viz = Visualizer(sessionId)
                    visualizer = viz
                    // Index 1 of getCaptureSizeRange is the largest capture size. The data is
                    // delivered at half the maximum capture rate, as waveform data only, with no
                    // FFT.
                    viz.setCaptureSize(Visualizer.getCaptureSizeRange()[1])
                    visualizer?.setDataCaptureListener(
                        WaveformCaptureListener(this),
                        Visualizer.getMaxCaptureRate() / 2,
                        true, false
                    )
                    visualizer?.setEnabled(true)
                } catch (_: Exception) {}
            }
        } else {
            stopCapture()
        }

        // Runs after a start, a failed start or a stop, keeping the icon in line with running.
        updateToggleIcon()
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_home_page
    }

    /**
     * Maps the four entry views to ClickDispatcher indexes 0 to 3. Each of those actions stops
     * playback before navigating away.
     */
    override fun initListeners() {
        (getCachedView(R.id.frag_home_page_volume) as View)
            .setOnClickListener(ClickDispatcher(0, this))
        (getCachedView(R.id.frag_home_page_cycle) as View)
            .setOnClickListener(ClickDispatcher(1, this))
        (getCachedView(R.id.ld_frag_home_mine_entrance) as View)
            .setOnClickListener(ClickDispatcher(2, this))
        (getCachedView(R.id.ld_frag_home_vip_guide_root) as View)
            .setOnClickListener(ClickDispatcher(3, this))
    }

    /**
     * Returns null before the view exists or when the id is not found. Misses are not cached, so a
     * later call looks again, and a found view is stored under its id.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()

        var v = viewCache!![id]
        if (v == null) {
            v = getView()?.findViewById<View>(id) ?: return null
            viewCache!![id] = v
        }
        return v
    }

    fun stopPlayback() {
        // Does nothing while the volume view cannot be found, so calls made before the view is
        // created or after it is destroyed are ignored.
        if (getCachedView(R.id.ld_frag_cycle_play_volume_view) as VolumeChangeView? == null) return
        running = false
        stopCapture()
        updateToggleIcon()
    }

    /**
     * Refreshes the red-package view on every resume, not only once in initData.
     */
    override fun onResume() {
        super.onResume()
        val redPackage = getCachedView(R.id.frag_volumn_control_redpackage) as RedPackageView?
        redPackage?.refresh(true)
    }

    /**
     * While running, the volume view can be scrolled and the toggle shows the selected pause icon.
     * Otherwise scrolling is disabled and the unselected icon is shown.
     */
    fun updateToggleIcon() {
        if (running) {
            (getCachedView(R.id.ld_frag_cycle_play_volume_view) as VolumeChangeView)
                .setCanScroll(true, true)
            (getCachedView(R.id.frag_home_real_time_toggle) as ImageView)
                .setImageResource(R.mipmap.app_tab_home_pause_select2)
        } else {
            (getCachedView(R.id.ld_frag_cycle_play_volume_view) as VolumeChangeView)
                .setCanScroll(false, false)
            (getCachedView(R.id.frag_home_real_time_toggle) as ImageView)
                .setImageResource(R.mipmap.app_tab_home_pause_unselect2)
        }
    }
}
