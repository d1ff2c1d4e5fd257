/*
 * Base screen that runs a fixed setup sequence in onCreate: an optional orientation adjustment on
 * API 26 before super.onCreate, then the layout from getLayoutId, view binding, initWidgets,
 * initView, createPresenter and initData in that order, then status bar styling. The presenter and
 * unbinder set during setup are released in onDestroy. onResume and onPause report page start and
 * end to MobclickAgent under pageName, and the resumed flag keeps onPause from reporting an end
 * before any start.
 */
package com.dl.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import butterknife.ButterKnife
import butterknife.Unbinder

import com.dl.leidian.loud.R
import com.umeng.analytics.MobclickAgent

import app.download.core.ActivityHolder
import app.download.core.AnalyticsLogger
import app.download.core.AppInitializer
import app.download.core.AppLog
import app.download.core.BaseView
import app.download.core.LoadingDialogHelper
import app.download.core.StringHelper

import com.gyf.immersionbar.ImmersionBar

/**
 * 基类Activity
 */
abstract class BaseActivity : FragmentActivity(), BaseView {

    /**
     * Set from createPresenter during onCreate and detached in onDestroy; it is null before
     * onCreate reaches that step.
     */
    @JvmField
    var presenter: ActivityHolder<*>? = null
    /**
     * Set to the class's simple name only after initData, so subclass setup hooks see null here;
     * it is the page name sent to analytics.
     */
    var pageName: String? = null
    var unbinder: Unbinder? = null
    /**
     * Becomes true on the first onResume and is never reset, so onPause skips reporting only when
     * no resume has happened yet.
     */
    var resumed: Boolean = false

    /**
     * Subclasses return false to skip the ImmersionBar status bar styling at the end of onCreate.
     */
    open fun useImmersiveBar() : Boolean {
        return true
    }

    /**
     * Passes this activity, the forResult flag and the url to the shared LoadingDialogHelper's
     * showDelayed.
     */
    fun navigate(url: String, forResult: Boolean) {
        LoadingDialogHelper.Holder.INSTANCE.showDelayed(
            activity, forResult,
            url
        )
    }

    /**
     * Returns the context held by AppInitializer instead of the framework's own application
     * context.
     */
    override fun getApplicationContext(): Context {
        return AppInitializer.Holder.INSTANCE.context
    }

    /**
     * 布局资源id, -1 表示不加载布局, 0 无效
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化控件, 之后执行initView()
     */
    open fun initWidgets() {}

    /**
     * 初始化视图, 之后执行createPresenter()
     */
    open fun initView() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 创建Presenter, 之后执行initData()
     */
    abstract fun createPresenter(): ActivityHolder<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        /* 兼容性处理 */
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Runs only on API level 26 and before super.onCreate: it reflectively calls a static
            // boolean method of ActivityInfo on this activity's styled attributes, and any
            // reflection failure leaves the flag false after printing the stack trace.
            var isTranslucentOrFloating = false
            try {
                val styledAttributes = obtainStyledAttributes(
                        Class.forName(StringHelper.getString("")).getField(StringHelper.getString(""))
                                .get(null) as IntArray)
                val isTranslucentOrFloatingMethod = ActivityInfo::class.java.getMethod(StringHelper.getString(""), TypedArray::class.java)
                isTranslucentOrFloatingMethod.isAccessible = true
                isTranslucentOrFloating = isTranslucentOrFloatingMethod.invoke(null, styledAttributes) as Boolean
                isTranslucentOrFloatingMethod.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // When that check is true, the activity's ActivityInfo field is fetched by reflection
            // and its screenOrientation set to unspecified, with field access restored afterward.
            if (isTranslucentOrFloating) {
                try {
                    val activityInfo = Activity::class.java.getDeclaredField(StringHelper.getString(""))
                    activityInfo.isAccessible = true
                    (activityInfo.get(this) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    activityInfo.isAccessible = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        super.onCreate(savedInstanceState)

        // Layout id contract: 0 throws with the canonical class name appended, -1 calls
        // setContentView(null), and any other value is set as the content layout.
        val layoutId = getLayoutId()
        if (layoutId == 0) {
            throw RuntimeException(StringHelper.getString("") + javaClass.canonicalName)
        }
        if (layoutId != -1) setContentView(layoutId) else {
            setContentView(null)
        }

        /*
         * 控件绑定, 初始化, 创建Presenter和逻辑处理
         */
        unbinder = ButterKnife.bind(this)
        // Binding comes first so views exist for initWidgets, and createPresenter comes before
        // initData so data loading can use the presenter.
        initWidgets()
        initView()
        presenter = createPresenter()
        initData()

        pageName = javaClass.simpleName

        if (useImmersiveBar()) {
            // Uses the app base background color for the status bar with dark status bar font
            // turned off.
            val color = R.color.app_base_bg_style_color
            ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .statusBarColorInt(ContextCompat.getColor(this, color))
                .fitsSystemWindows(true)
                .init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter and unbinds views after super.onDestroy, then asks the shared
        // helper for a delayed dismiss of the loading dialog.
        presenter?.detach()
        unbinder?.unbind()
        LoadingDialogHelper.Holder.INSTANCE.dismissDelayed()
    }

    override fun getActivity(): Activity = this

    override fun onPause() {
        super.onPause()
        if (resumed) {
            // Logs the page name, then ends the analytics page and pauses the session, but only
            // after an earlier onResume has recorded a start.
            val pageName = pageName
            AppLog.logDebugIfNotEmpty(AnalyticsLogger.TAG, StringHelper.getString("") + pageName)
            MobclickAgent.onPageEnd(pageName)
            MobclickAgent.onPause(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        val pageName = pageName
        // Mirrors onPause: logs, starts the analytics page and resumes the session, then marks
        // resumed so later pauses are reported.
        AppLog.logDebugIfNotEmpty(AnalyticsLogger.TAG, StringHelper.getString("") + pageName)
        MobclickAgent.onPageStart(pageName)
        MobclickAgent.onResume(activity)
        resumed = true
    }

    /**
     * Only delegates to the superclass; subclasses override this to handle results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
