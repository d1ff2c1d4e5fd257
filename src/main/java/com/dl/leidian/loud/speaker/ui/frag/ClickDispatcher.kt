/*
 * Routes clicks from four home-screen views to their actions, chosen by the index given at
 * construction. Every branch stops playback on the target fragment and resets the loudness
 * controller's pending session id to 0. Indexes 0, 1 and 2 open FragPageActivity on pages 1, 2 and
 * 3, and index 3 opens a link.
 */
package com.dl.leidian.loud.speaker.ui.frag

import android.view.View

import com.dl.leidian.loud.speaker.ui.act.FragPageActivity

import app.download.core.AppInitializer
import app.download.core.LoudnessController
import app.download.core.ReportManager
import app.download.core.StringHelper
import app.download.core.UserSession

/**
 * The target is cast to HomeFragment in every branch, so a target of any other type fails with a
 * ClassCastException when clicked.
 */
class ClickDispatcher(
    val index: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only indexes 0 to 3 are handled, matching the four listeners HomeFragment.initListeners
        // installs.
        when (index) {
            0 -> {
                ReportManager.getInstance().report(StringHelper.getString(""))
                // The activity is started from the application context held by AppInitializer, not
                // from the clicked view's context.
                FragPageActivity.start(AppInitializer.Holder.INSTANCE.application, 1)
                (target as HomeFragment).stopPlayback()
                // Clearing the id after stopPlayback drops the session id that toggleCapture
                // published when it started capture.
                LoudnessController.getInstance().pendingSessionId = 0
            }
            1 -> {
                ReportManager.getInstance().report(StringHelper.getString(""))
                FragPageActivity.start(AppInitializer.Holder.INSTANCE.application, 2)
                (target as HomeFragment).stopPlayback()
                LoudnessController.getInstance().pendingSessionId = 0
            }
            2 -> {
                FragPageActivity.start(AppInitializer.Holder.INSTANCE.application, 3)
                (target as HomeFragment).stopPlayback()
                LoudnessController.getInstance().pendingSessionId = 0
            }
            3 -> {
                (target as HomeFragment).stopPlayback()
                UserSession.openLink(StringHelper.getString(""))
                LoudnessController.getInstance().pendingSessionId = 0
            }
            else -> throw NullPointerException()
        }
    }
}
