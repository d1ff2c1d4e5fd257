/*
 * Handles two title-bar and banner clicks for VolumeControlFrag, chosen by the index given at
 * construction. Index 0 closes the host activity, and index 1 opens a link through UserSession.
 * The target must be a VolumeControlFrag, or the cast throws ClassCastException.
 */
package com.dl.voice.control.ui.frag

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.download.core.StringHelper
import app.download.core.UserSession
import com.dl.leidian.loud.speaker.ui.act.MainActivity

internal class IndexedClickListener(
    private val index: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any index other than 0 or 1 throws NullPointerException.
        when(index) {
            0 -> {
                if (!MainActivity.isAlive) {
                    // MainActivity is started before the finish below; the !! throws if the
                    // fragment has no activity.
                    val current: FragmentActivity = (target as VolumeControlFrag).activity!!
                    MainActivity.start(current)
                }
                val activity: Activity? = (target as VolumeControlFrag).activity
                activity?.finish()
            }
            1 -> {
                val activity: FragmentActivity = (target as VolumeControlFrag).activity!!
                val link = StringHelper.getString("")
                UserSession.openLink(link)
            }
            else -> throw NullPointerException()
        }
    }
}
