/*
 * Sets up the main screen. initWidgets fills the shared LoudnessController with the application
 * context, an AudioManager, a LoudnessEnhancer and an Equalizer on audio session 0, and a
 * broadcast receiver, building each one only when the controller lacks it, and then adds a
 * HomeFragment. initData uses the presenter's context to remove dynamic shortcuts for a VIP user
 * who already got one, or to add a price shortcut once when the server config allows it. The
 * static isAlive turns true at the end of initWidgets and false in onDestroy. Permission results
 * with request code 291 are passed on to the fragment's capture toggle.
 */
package com.dl.leidian.loud.speaker.ui.act

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dl.common.base.BaseActivity
import com.dl.leidian.loud.R
import com.dl.leidian.loud.speaker.bean.ServerCommonConfig
import com.dl.leidian.loud.speaker.ui.frag.HomeFragment
import com.sdk.globals.payment.bean.PaymentConfig
import com.sdk.globals.payment.bean.PriceConfig
import app.download.core.ActivityHolder
import app.download.core.AdConfigManager2
import app.download.core.AppInitializer
import app.download.core.AppLog
import app.download.core.AuditChecker
import app.download.core.LoudnessController
import app.download.core.ReadableSourcePresenter
import app.download.core.PaymentState
import app.download.core.Prefs
import app.download.core.ReadableSource
import app.download.core.SdkGlobals
import app.download.core.StringHelper
import app.download.core.AppShortcutsKt

class MainActivity : BaseActivity(), ReadableSource {

    /**
     * Set in initWidgets and null before that, so onRequestPermissionsResult does nothing until
     * the fragment exists.
     */
    var homeFragment: HomeFragment? = null
    /**
     * Epoch milliseconds of the last back press that showed the toast. Starting at 0 means the
     * first press always shows the toast, because any current time minus 0 is more than 2000.
     */
    var lastBackPressTime: Long = 0
    companion object Launcher {
        @JvmField
        var isAlive = false
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start this
         * activity.
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * initData casts this presenter back to ReadableSourcePresenter to reach its context.
     */
    override fun createPresenter(): ActivityHolder<*> {
        return ReadableSourcePresenter(this@MainActivity)
    }

    override fun initData() {
        (presenter as ReadableSourcePresenter?)?.let { act ->
            val hasDynamic = Prefs.getBoolean(StringHelper.getString(""), false)
            // hasDynamic records that a price shortcut was added earlier. For a VIP user with that
            // flag, all dynamic shortcuts are removed but the flag stays set, so this branch runs
            // again on every launch.
            if (PaymentState.isVip() && hasDynamic) {
                val context = act.context
                try {
                    // ShortcutManager exists from API 25 (N_MR1), so older devices remove nothing.
                    // Any exception from the removal is swallowed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        context.getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts()
                    }
                } catch (e: Exception) {
                }
            } else {
                val serverCommonConfig: ServerCommonConfig? =
                    AdConfigManager2.config
                // A null server config counts as enabled. Otherwise isOpenVipShortCut must be 1,
                // and in both cases no shortcut may have been added yet and the app must not be in
                // the audit list.
                if ((serverCommonConfig == null || serverCommonConfig.isOpenVipShortCut == 1) && !hasDynamic && !AuditChecker.isInAuditList()) {
                    val paymentConfig: PaymentConfig = SdkGlobals.Holder.INSTANCE.paymentConfig
                    val ui: PriceConfig? = paymentConfig.priceConfig
                    if (ui != null) {
                        val p = ui.limitOffersPrices
                        // A price of 0 or less adds no shortcut and leaves the flag unset, so the
                        // next launch tries again. For example, a price of 9 gives a label that
                        // starts with "9" and ends with a stored suffix.
                        if (p > 0) {
                            AppShortcutsKt.addDynamicShortcut(act.context, p.toString() + StringHelper.getString(""))
                            // The flag is stored after the shortcut is added, so later launches
                            // fail the !hasDynamic check and skip adding it.
                            Prefs.putBoolean(StringHelper.getString(
                                ""), true)
                            AppLog.logDebugMessage(StringHelper.getString("") + p)
                        }
                    }
                }
            }
        }
        // setFlag runs when the stored boolean is false or when Prefs.isFlagSet() returns false.
        // The getString call on the next line throws its result away.
        if (!Prefs.getBoolean(StringHelper.getString(""), true) || !Prefs.isFlagSet()) {
            StringHelper.getString("")
            Prefs.setFlag()
        }
    }

    override fun initWidgets() {
        Prefs.setStatusBarColor(this,resources.getColor(R.color.app_base_bg_style_color));

        // Every null check below reuses an object that the controller from getInstance already
        // holds, so recreating the activity does not build a second enhancer, equalizer or
        // receiver.
        val controller = LoudnessController.getInstance()
        // The controller stores the application context rather than this activity, so its
        // reference is not tied to this activity's lifetime.
        val context = AppInitializer.Holder.INSTANCE.application
        controller.context = context
        if (controller.audioManager == null) {
            controller.audioManager = context.getSystemService(StringHelper.getString("")) as AudioManager
        }
        if (controller.baseEnhancer == null) {
            try {
                // Session 0 attaches the effect to the global output mix. A target gain of 0 mB
                // means no boost until something raises it.
                val enhancer = LoudnessEnhancer(0)
                controller.baseEnhancer = enhancer
                enhancer.setEnabled(true)
                enhancer.setTargetGain(0)
                AppLog.logDebugIfNotEmpty(LoudnessController.TAG, StringHelper.getString(""))
            } catch (e: Throwable) {
                AppLog.logChunkedError(LoudnessController.TAG,
                    StringHelper.getString("")
                        + e.message)
            }
        }
        if (controller.baseEqualizer == null) {
            try {
                // bandLevelRange returns [min, max] in millibels. Only the max is stored, and the
                // min is only logged.
                val equalizer = Equalizer(0, 0)
                controller.baseEqualizer = equalizer
                equalizer.setEnabled(true)
                controller.bandCount = equalizer.numberOfBands
                controller.maxBandLevel = equalizer.bandLevelRange[1]
                // Fall back to a default range when the device reports none
                if (controller.maxBandLevel <= 0) {
                    controller.maxBandLevel = 1500
                }
                AppLog.logDebugIfNotEmpty(LoudnessController.TAG, StringHelper.getString(""))
                AppLog.logDebugIfNotEmpty(LoudnessController.TAG,
                    StringHelper.getString("") + controller.bandCount.toInt() + StringHelper.getString("")
                        + equalizer.bandLevelRange[0].toInt() + StringHelper.getString("") + controller.maxBandLevel.toInt())
            } catch (e: Exception) {
                AppLog.logChunkedError(LoudnessController.TAG,
                    StringHelper.getString("")
                        + e.message)
            }
        }
        // The receiver is registered on the application context and kept in the controller, so it
        // outlives this activity. The null check stops it from being registered twice.
        if (controller.receiver == null) {
            controller.receiver = controller.GainReceiver()
            val filter = IntentFilter()
            filter.addAction(StringHelper.getString(""))
            filter.addAction(StringHelper.getString(""))
            controller.context.registerReceiver(controller.receiver, filter)
            AppLog.logDebugIfNotEmpty(LoudnessController.TAG, StringHelper.getString(""))
        }
        val fragment = HomeFragment()
        homeFragment = fragment
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // transaction can then be lost on restore.
        supportFragmentManager.beginTransaction().add(R.id.ld_act_main_page_container, fragment)
            .show(fragment).commitAllowingStateLoss()
        isAlive = true
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // For example, presses at 10000 and 11500 are 1500 ms apart, so the second press finishes
        // the activity. A press at 12500 instead shows the toast again and starts a new window.
        if (currentTime - lastBackPressTime > 2000) {
            Toast.makeText(this, StringHelper.getString(""), Toast.LENGTH_SHORT).show()
            lastBackPressTime = currentTime
        } else {
            // A stored flag is cleared before finishing. super.onBackPressed is not called, so
            // finish is the only exit here.
            Prefs.putBoolean(StringHelper.getString(""), false);
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        homeFragment?.let { fragment ->
            when (requestCode) {
                291 -> {
                    val activity: FragmentActivity = fragment.activity!!
                    // The permission state is checked again directly instead of reading
                    // grantResults. On grant, running is set to false before toggleCapture is
                    // called.
                    if (ContextCompat.checkSelfPermission(activity, StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED) {
                        AppLog.logDebug(StringHelper.getString("") )
                        fragment.running = false
                        fragment.toggleCapture()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ld_activity_main
    }

    override fun onDestroy() {
        super.onDestroy()
        // isAlive is cleared after the base class has finished its teardown.
        isAlive = false
    }

}
