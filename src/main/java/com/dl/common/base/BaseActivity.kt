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
import app.download.core.AppHolder
import app.download.core.AppLog
import app.download.core.BaseView
import app.download.core.LoadingDialogHelper
import app.download.core.StringHelper

import app.download.core.p10

/**
 * 基类Activity
 */
abstract class BaseActivity<T : ActivityHolder<*>> : FragmentActivity(), BaseView {

    var presenter: T? = null
    var pageName: String? = null
    var unbinder: Unbinder? = null
    var resumed: Boolean = false

    open fun useImmersiveBar() : Boolean {
        return true
    }

    fun navigate(url: String, forResult: Boolean) {
        LoadingDialogHelper.instance.showDelayed(
            activity, forResult,
            url
        )
    }

    override fun getApplicationContext(): Context {
        return AppHolder.instance.context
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
    abstract fun createPresenter(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        /* 兼容性处理 */
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            var isTranslucentOrFloating = false
            try {
                val ts = obtainStyledAttributes(
                        Class.forName(StringHelper.getString("")).getField(StringHelper.getString(""))
                                .get(null) as IntArray)
                val m = ActivityInfo::class.java.getMethod(StringHelper.getString(""), TypedArray::class.java)
                m.isAccessible = true
                isTranslucentOrFloating = m.invoke(null, ts) as Boolean
                m.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }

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
        initWidgets()
        initView()
        presenter = createPresenter()
        initData()

        pageName = javaClass.simpleName

        if (useImmersiveBar()) {
            val color = R.color.app_base_bg_style_color
            val bar = p10.l(this)
            bar.j(false, 0.2f)
            val resolvedColor = ContextCompat.getColor(bar.a, color)
            val params = bar.l
            params.a = resolvedColor
            val previousValue = params.D
            params.C = true
            params.D = previousValue
            bar.u = true
            bar.e()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
        unbinder?.unbind()
        LoadingDialogHelper.instance.dismissDelayed()
    }

    val activity: Activity
        get() = this

    override fun onPause() {
        super.onPause()
        if (resumed) {
            val pageName = pageName
            AppLog.logDebugIfNotEmpty(AnalyticsLogger.TAG, StringHelper.getString("") + pageName)
            MobclickAgent.onPageEnd(pageName)
            MobclickAgent.onPause(activity)
        }
    }

    override fun onResume() {
        super.onResume()
        val pageName = pageName
        AppLog.logDebugIfNotEmpty(AnalyticsLogger.TAG, StringHelper.getString("") + pageName)
        MobclickAgent.onPageStart(pageName)
        MobclickAgent.onResume(activity)
        resumed = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
