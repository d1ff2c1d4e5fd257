/*
 * Sets up a title bar whose back icon finishes the host activity, and a button that runs a
 * VolumeFixRunnable with this fragment. The fragment is itself the ReadableSource handed to its
 * ReadableSourcePresenter. Its public flags pendingResult and cancelled are fields other code can
 * read and set.
 */
package com.dl.voice.control.ui.frag

import android.view.View
import android.widget.TextView
import app.download.core.ActivityHolder
import app.download.core.ReadableSource
import app.download.core.ReadableSourcePresenter
import app.download.core.StringHelper
import app.download.core.VolumeFixRunnable
import com.dl.common.base.BaseFragment
import com.dl.leidian.loud.R

class VolumeFixFrag : BaseFragment(), ReadableSource {

    // set when a fix was started, so that coming back shows its result tips once
    @JvmField
    var pendingResult = false

    @JvmField
    var cancelled = false

    override fun createPresenter(): ActivityHolder<*> {
        return ReadableSourcePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ld_frag_volumn_fix
    }

    override fun initViews() {
        requireView().findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener { activity?.finish() }
        requireView().findViewById<TextView>(R.id.view_common_title_bar_tv).text = StringHelper.getString("")
        requireView().findViewById<View>(R.id.ld_frag_volume_fix_btn).setOnClickListener {
            // Reset before every run, so each run starts with cancelled false.
            cancelled = false
            // run() is called directly, so the runnable executes synchronously on the click's
            // thread rather than on a new thread.
            VolumeFixRunnable(this, true).run()
        }
    }
}
