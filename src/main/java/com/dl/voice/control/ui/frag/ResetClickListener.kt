/*
 * Zeroes LoudnessController's pending session id and empties AudioBoost's session id collection,
 * shared singleton state reset on click.
 */
package com.dl.voice.control.ui.frag

import android.view.View
import app.download.core.LoudnessController
import app.download.core.AudioBoost

object ResetClickListener:View.OnClickListener {
    override fun onClick(view: View?) {
        LoudnessController.getInstance().pendingSessionId = 0
        AudioBoost.getInstance().sessionIds.clear()
    }
}
