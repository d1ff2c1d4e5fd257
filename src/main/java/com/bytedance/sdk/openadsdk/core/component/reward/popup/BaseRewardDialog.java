/*
 * Supplies the shared machinery for reward popups: subclasses provide a JSON payload and a
 * readiness rule, and showTemplateDialog turns them into a shown dialog. showTemplateDialog checks
 * isReady, asks UgenoTemplateLoader for the template named by extraInfo, and blocks up to 500 ms
 * for an answer. When the template arrives, renderInto parses getContent as bind data, renders it
 * with a fresh TemplateEngine and posts the view into the dialog. Template actions either hand the
 * ad JSON to a RequestExecutor or dismiss the dialog and call the RewardCallback. Results travel
 * back as Result2, whose code on success is the subclass's getRewardType.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.node.ActionNode;
import com.bytedance.adsdk.ugeno.node.TemplateNode;
import com.bytedance.adsdk.ugeno.node.TemplateEngine;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.flow.config.registry.ConfigRegistry;
import com.bytedance.sdk.component.mk.request.RequestExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;
import com.bytedance.sdk.openadsdk.core.appenv.ViewUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ConfigItem;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoTemplateLoader;
import com.bytedance.sdk.openadsdk.core.ugeno.resource.TemplateData;
import com.bytedance.sdk.openadsdk.core.widget.RewardPopupDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 提供底层dialog发奖弹窗基础能力
 */
public abstract class BaseRewardDialog {
    public Activity activity;
    public AdModel adInfo;

    public ConfigItem extraInfo;
    public String contentOverride;

    /**
     * Outcome of the latest template load; it starts as a failure, so a timed-out wait in
     * showTemplateDialog returns this failure unless an earlier load replaced it.
     */
    public Result2 result = new Result2(false, 0, "");
    /**
     * Read by NumberRewardType, which requires both templateName and countValue to be non-empty,
     * needs countValue to parse as a non-zero int, and puts both in its payload.
     */
    public String templateName;
    public String countValue;
    /**
     * Replaced by each renderTemplate call; the dismiss listener in showTemplateDialog clears its
     * action handler.
     */
    public TemplateEngine templateRenderer;
    public Map<String, Object> params;
    public int count;
    /**
     * Returned as-is by RatingRewardType.isReady; false by default.
     */
    public boolean ready;
    public int remaining;
    public boolean rewardVerified;
    public int currentCount;

    /**
     * Makes the dialog window background transparent, so only the rendered template view is
     * visible.
     */
    public void setTransparentWindow(RewardPopupDialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Set once showTemplateDialog stops waiting; a loader callback that finds it set discards its
     * template, so a late load never renders or overwrites result.
     */
    public AtomicBoolean rendered = new AtomicBoolean(false);

    public BaseRewardDialog(Activity activity, AdModel adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }

    public BaseRewardDialog(Activity activity, AdModel adModel, ConfigItem extraInfo) {
        this(activity, adModel);
        this.extraInfo = extraInfo;
    }

    /**
     * The base version reports failure without showing anything; the template subclasses route to
     * showTemplateDialog, and the native dialogs build their own.
     */
    public Result2 show(RewardCallback callback) {
        return new Result2(false, 0, "");
    }

    public void setContent(String content) {
        this.contentOverride = content;
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
    }

    /**
     * 子类重写这个方法来实现自己的payload内容
     */
    public abstract String buildPayload();

    /**
     * 本次奖励的类型，子类实现
     */
    public int getRewardType() {
        return 0;
    }

    public boolean isShowing() {
        return false;
    }

    /**
     * 模板内容的缩放比例
     */
    public float getRatio() {
        // Scale passed to adjustLayout, which applies it only when the ad's popup style is 2.
        return 0.55F;
    }

    /**
     * 展示模板弹窗的前置条件
     */
    public boolean isReady() {
        // Checked first in showTemplateDialog; returning false makes it return failure without
        // creating a dialog or loading a template.
        return true;
    }



    /**
     * 获取本次的内容，未设置时由子类生成
     */
    public String getContent() {
        // A non-empty override from setContent wins; null or empty falls through to the subclass
        // payload.
        if (!TextUtils.isEmpty(contentOverride)) {
            return contentOverride;
        }
        return buildPayload();
    }

    public void onReady() {
        // 子类扩展实现
    }

    public void onDestroy() {
        // 子类扩展实现
    }


    /**
     * 渲染dialog插槽内容
     *
     * @param data    模板数据
     * @param params  渲染数据
     * @param actions 执行操作
     * @return view实例
     */
    public View renderTemplate(JSONObject data, JSONObject params, ActionNode actions) {
        // A new engine for each render replaces the previous one, so templateRenderer refers to
        // the latest template.
        templateRenderer = new TemplateEngine(activity);
        BaseWidget<View> widget = templateRenderer.createWidget(data);
        templateRenderer.setActionNode(actions);
        templateRenderer.bindData(params);

        if (widget == null) {
            return null;
        }
        return widget.getView();
    }

    public void adjustLayout(Dialog dialog, View view, float scale) {
        if (dialog == null || view == null) {
            return;
        }

        // Style 1 lifts the dialog window upward with a negative y offset of 20 dp.
        if (adInfo.getPopupStyle() == 1) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.y = ViewUtils.dpToPx(activity, -20.0F);
            dialog.getWindow().setAttributes(params);
        }

        // Style 2 shrinks the view from its top edge, then sizes and positions it in the
        // FrameLayout container. Example with scale 0.75, a measured size of 400x800 px, screen
        // height 2000 and status bar 60: left margin = 400*0.25 = 100, h = (2000 - 600)/2 - 60 =
        // 640, top margin = max(640, 60) = 640.
        if (adInfo.getPopupStyle() == 2) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setPivotY(0.0F);

            // Measures with unspecified specs, so the measured width and height reflect the
            // content before the margins are computed from them.
            view.measure(0, 0);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight());
            layoutParams.leftMargin = (int) (view.getMeasuredWidth() * (1 - scale));
            float h = (ViewUtils.getScreenHeight((Context) activity) - view.getMeasuredHeight() * scale) / 2.0f - ViewUtils.getStatusBarHeight((Context) activity);
            // Clamps the top margin so the scaled view never starts above the status bar height.
            layoutParams.topMargin = (int) Math.max(h, ViewUtils.getStatusBarHeight((Context) activity));
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Null input is ignored. The first map is stored as that same map object, and later maps are
     * merged into it, with later keys overwriting earlier ones.
     */
    public void putParams(Map<String, Object> params) {
        if (params == null) return;
        if (this.params == null) {
            this.params = params;
        } else {
            this.params.putAll(params);
        }
    }


    public void renderInto(RewardPopupDialog dialog, ViewGroup container, RewardCallback callback, JSONObject json) {
        JSONObject extra;
        // Content that is not valid JSON falls back to an empty object, so the template binds with
        // no data instead of failing.
        try {
            extra = new JSONObject(getContent());
        } catch (JSONException e) {
            extra = new JSONObject();
        }

        JSONObject finalExtra = extra;
        View view = renderTemplate(json, finalExtra, new ActionNode() {
            @Override
            public void onAction(TemplateNode templateNode, ActionNode.PerformHandler source, ActionNode.DynamicHandler event) {
                JSONObject data = templateNode.getData();
                if (data == null) {
                    return;
                }

                // The action name and the request flag come from the tapped node's data; the
                // request config comes from the template JSON itself.
                String action = data.optString(StringHelper.getString(""));
                JSONObject registryConfig = json.optJSONObject(StringHelper.getString(""));
                boolean executeRequest = data.optBoolean(StringHelper.getString(""), false);

                // 交给请求执行器处理该行为
                if (registryConfig != null && executeRequest && adInfo != null) {
                    // The request path needs all three: a config, a true flag and an ad. It closes
                    // the dialog, registers the config, starts a RequestExecutor with the ad JSON
                    // and the callback in its params, and skips the close and confirm branches.
                    dialog.dismiss();
                    AppEnvUtils.registerRenderers();
                    ConfigRegistry.register(registryConfig);
                    Map<String, Object> params = new HashMap<>();
                    params.put(StringHelper.getString(""), callback);
                    new RequestExecutor.Builder(action).setData(adInfo.toJson())
                            .setParams(params)
                            .build()
                            .start();
                    return;
                }

                // Otherwise two action names are recognised: one closes the dialog and reports
                // onClose, the other closes it and reports onConfirm. Any other action is ignored.
                if (action.equals(StringHelper.getString(""))) {
                    dialog.dismiss();
                    notifyClose(callback);
                } else if (action.equals(StringHelper.getString(""))) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
            }

            @Override
            public void onEvent(BaseWidget baseWidget, String action, ActionGroup.Action actionItem) {
                // ignore
            }
        });

        // Without a view nothing is added and the dialog is never shown.
        if (view == null) {
            return;
        }

            // Adding the view, laying it out and showing the dialog are posted to the decor view's
            // message queue, so they run later on the UI thread; adjustLayout runs after addView
            // and before show.
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    container.addView(view);
                    adjustLayout(dialog, view, getRatio());

                    dialog.setContentLayout(container);
                    dialog.show();
                }
            });

    }

    public void setCountValue(String value) {
        countValue = value;
    }

    public void setTemplateName(String name) {
        templateName = name;
    }

    public void notifyClose(RewardCallback callback) {
        if (callback != null) {
            callback.onClose();
        }
    }

    public Result2 createDefaultResult(RewardCallback callback) {
        return new Result2(false, 0, "");
    }

    public Result2 showTemplateDialog(RewardCallback callback) {
        if (!isReady()) {
            return new Result2(false, 0, "");
        }
        FrameLayout frameLayout = new FrameLayout(activity);
        // The latch lets this call block until the loader answers or 500 ms pass.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        RewardPopupDialog dialog = new RewardPopupDialog(activity);

        setTransparentWindow(dialog);
        // Detaches the action handler from the latest renderer when the dialog is dismissed, so
        // template actions stop reaching the callback.
        dialog.setOnDismissListener(dialog1 -> {
            if (templateRenderer != null) {
                templateRenderer.setActionNode((ActionNode) null);
            }
        });

        // The template is looked up by extraInfo's label and url, so extraInfo must be set through
        // the three-argument constructor before this runs.
        TemplateData templateData = new TemplateData();
        templateData.setName(extraInfo.getLabel());
        templateData.setUrl(extraInfo.getUrl());
        templateData.setKey(extraInfo.getLabel());

        UgenoTemplateLoader.load(templateData, new UgenoTemplateLoader.LoadCallback() {
            @Override
            public void onLoaded(JSONObject data) {
                if (rendered.get()) return;
                // Null data yields a failure; otherwise the result stores the dialog, with
                // getRewardType as code and the label as message. The latch is released in both
                // cases.
                if (data == null) {
                    result = new Result2(false, 0, "");
                } else {
                    renderInto(dialog, frameLayout, callback, data);
                    result = new Result2(true, getRewardType(), extraInfo.getLabel(), dialog);
                }
                countDownLatch.countDown();
            }
        });

        try {
            // The await result is ignored: on timeout or interruption the method returns whatever
            // result holds at that moment.
            countDownLatch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtils.d(e);
        }

        // Marks the wait as over, so any later loader callback is dropped.
        rendered.set(true);
        return result;
    }

    /**
     * Outcome of a show call: a success flag, a code, a message and, on success, the dialog for
     * callers to query or dismiss.
     */
    public static class Result2 {
        public boolean success;
        public int code;
        public String message;
        public Dialog dialog;

        public Result2(boolean success, int code, String message) {
            this(success, code, message, null);
        }

        public Result2(boolean success, int code, String message, Dialog dialog) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.dialog = dialog;
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean isDialogShowing() {
            return dialog == null ? false : dialog.isShowing();
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public void adjustLayout(com.bytedance.sdk.openadsdk.core.widget.RewardPopupDialog p0, android.view.View p1, float p2) {}
    // (end of added members)
}
