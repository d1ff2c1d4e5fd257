/*
 * Hosts the real-time playback screen: it inflates ld_frag_real_time_play and uses a
 * ResultWrapper3 presenter. When the fragment is destroyed, it looks up the volume view in its
 * root view and unregisters it.
 */
package com.dl.real.time.ui.frag

import android.media.AudioManager
import app.download.core.ActivityHolder
import app.download.core.AdCallbackContract
import app.download.core.ResultWrapper3
import app.download.core.StringHelper
import com.dl.common.base.BaseFragment
import com.dl.leidian.loud.R
import com.dl.leidian.loud.speaker.ui.view.VolumeChangeView

class RealTimePlayFrag: BaseFragment(), AdCallbackContract {
    override fun createPresenter(): ActivityHolder<*> {
        return ResultWrapper3(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ld_frag_real_time_play
    }

    override fun initViews() {
        val audioManager =
            context?.getSystemService(StringHelper.getString("")) as AudioManager?
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy. If rootView or the view is null, the safe calls skip
        // unregister entirely.
        val volumeView = rootView?.findViewById<VolumeChangeView>(R.id.ld_frag_cycle_play_volume_view)
        volumeView?.unregister()
    }
}
