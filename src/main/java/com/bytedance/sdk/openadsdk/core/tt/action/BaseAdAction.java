/*
 * Shared link in a chain of click handlers. handle() first requires every field to be set, then
 * handleWithNetwork turns away ads flagged by iv(), a missing uniqueId and an offline device.
 * handleAction asks the host whether to proceed, builds a fresh map and lets the subclass start
 * the click. It then either hands control to tryIntercept (next handler or async load) or posts
 * the result. Results end in notifyResult, which sends a usage record (request 16) or a full
 * request with listeners (request 17) through the bridge and clears loading.
 */
package com.bytedance.sdk.openadsdk.core.tt.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.appenv.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.adclick.tc;
import com.bytedance.sdk.openadsdk.core.download.tt;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.mk.intercept.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.mk.intercept.BaseInterceptor;
import com.bytedance.sdk.openadsdk.core.mk.intercept.DeepLinkResult;
import com.bytedance.sdk.openadsdk.core.download.adclick.intercept.DefaultInterceptor;
import com.bytedance.sdk.openadsdk.core.download.adclick.intercept.DownloadModeInterceptor;
import com.bytedance.sdk.openadsdk.core.action.download.listener.PendingAction;
import com.bytedance.sdk.openadsdk.core.settings2.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.tt.action.core.ActionHandler;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import app.download.core.DownloadStatusListener;
import app.download.core.StringHelper;

public abstract class BaseAdAction implements ActionHandler {
    /**
     * Read from SdkSettings2 when the instance is built. A null value blocks isReady, skips host
     * requests, and lets canProceed allow the action.
     */
    public Function<SparseArray<Object>, Object> apiCaller = SdkSettings2.getInstance().getBridgeFunction();
    public String codeId;
    public Context context;
    public AdModel adInfo;
    public String uniqueId;
    public ActionHandler nextHandler;
    public AdSettings adStatus;
    /**
     * Cleared in notifyResult and notifyLater. It is volatile because dispatchOrNotify can reach
     * notifyResult from a TaskExecutor thread.
     */
    public volatile boolean loading;
    /**
     * When set, createInterceptor picks DownloadModeInterceptor, and AdClickHandler forwards item
     * clicks to the bridge instead of launching directly.
     */
    public volatile boolean clicked = false;
    public DownloadStatusListener callbackHolder;
    public boolean ignoreBlockState;
    /**
     * Selects the dispatchOrNotify branch: 2 loads the ad in the background, 1 only calls tc.d,
     * and any other value dispatches at once.
     */
    public int actionType = 0;
    public AdActionHandler reporter;

    /**
     * Allows the action unless the host vetoes it. No bridge, page limit 1 or load enabled all
     * allow it without asking. Otherwise request 6 carries the action type and uniqueId, and only
     * a Boolean true answer blocks.
     */
    private boolean canProceed(Map<String, Object> params) {
        Function<SparseArray<Object>, Object> function = this.apiCaller;
        if (function == null) {
            return true;
        }
        AdSettings status = adStatus;
        if (status != null && status.getPageLimit() == 1) {
            return true;
        } else {
            AdSettings status2 = adStatus;
            if (status2 != null && status2.isLoadEnabled()) {
                return true;
            }

            ParamsBuilder paramsBuilderMap = new ParamsBuilder<>().add(StringHelper.getString(""), Integer.valueOf(BaseAdAction.extractActionType(params)))
                    .add(StringHelper.getString(""), uniqueId);
            Object checkResult = function.apply(com.bytedance.sdk.openadsdk.w.c.d().d(6).d(Boolean.class).d(0, paramsBuilderMap).hc());
            // The host blocks the action: show a notice instead of going on
            if (checkResult != null && (Boolean) checkResult) {
                // The notice is posted through MainThreadExecutor because Toast must be shown on
                // the UI thread.
                MainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(context, StringHelper.getString(""), 0);
                    }
                });
                return false;
            }
            return true;
        }
    }

    /**
     * A null map, a missing key or a non-Integer value (a Long 2L, say) all yield 0.
     */
    public static int extractActionType(Map<String, Object> fieldMap) {
        if (fieldMap != null) {
            Object val = fieldMap.get(StringHelper.getString(""));
            if (val instanceof Integer) {
                return (int) val;
            }
        }
        return 0;
    }

    private void dispatchResult(AdInfo2 ad, Map<String, Object> fieldMap) {
        notifyResult(createCallback(ad, fieldMap), fieldMap);
    }

    /**
     * Posts the result through tt.d with the ad, then clears loading as soon as that call returns.
     */
    private void notifyLater(final Map<String, Object> fieldMap, final com.bytedance.sdk.openadsdk.core.mk.d.hc callback) {
        tt.d(new Runnable() {
            @Override
            public void run() {
                notifyResult(callback, fieldMap);
            }
        }, adInfo);
        loading = false;
    }

    /**
     * Writes the action type back under its key, so a missing or non-Integer value is stored as 0.
     * It then sends request 16.
     */
    private void recordUsage(Map<String, Object> fieldMap) {
        if (this.apiCaller != null) {
            int val = extractActionType(fieldMap);
            if (fieldMap != null) {
                fieldMap.put(StringHelper.getString(""), val);
            }
            this.apiCaller.apply(com.bytedance.sdk.openadsdk.w.c.d().d(16).d(Void.class).d(0, fieldMap).hc());
        }
    }

    /**
     * Only the boolean method acts. true retries interception with the given ad. false, or a
     * declined interception, sends a bare usage record.
     */
    private com.bytedance.sdk.openadsdk.core.mk.d.hc createCallback(final AdInfo2 ad, final Map<String, Object> fieldMap) {
        return new com.bytedance.sdk.openadsdk.core.mk.d.hc() {
            @Override
            public void d() {
            }

            @Override
            public void d(boolean keepLoading) {
                if (keepLoading && tryIntercept(ad, (com.bytedance.sdk.openadsdk.core.mk.d.hc) null, fieldMap)) {
                    ;
                } else {
                    notifyResult((com.bytedance.sdk.openadsdk.core.mk.d.hc) null, fieldMap);
                    return;
                }
            }
        };
    }

    private void sendToHost(com.bytedance.sdk.openadsdk.core.mk.d.hc callback, Map<String, Object> fieldMap) {
        if (this.apiCaller == null) {
            return;
        } else {
            // Request 17 carries the wrapped callback, the action type and every entry of
            // fieldMap. The item-click listener is added after the builder exists because it
            // captures that same builder.
            ParamsBuilder paramsBuilderMap = new ParamsBuilder<>().add(StringHelper.getString(""), null)
                    .add(StringHelper.getString(""), com.bytedance.sdk.openadsdk.w.b.c.d(callback))
                    .add(StringHelper.getString(""), Integer.valueOf(extractActionType(fieldMap)))
                    .add(fieldMap);

            paramsBuilderMap.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.w.b.c.d(createItemClickListener(fieldMap, paramsBuilderMap)));
            this.apiCaller.apply(com.bytedance.sdk.openadsdk.w.c.d().d(17).d(Void.class).d(0, paramsBuilderMap).hc());
        }
    }

    private void handleAction(final Map<String, Object> fieldMap) {
        int v = extractActionType(fieldMap);
        // Reports with the current loading flag before any check, so an action that is later
        // blocked is still reported when the subclass supports its type.
        maybeReport(loading, v);
        if (this.context == null || TextUtils.isEmpty(uniqueId) || !canProceed(fieldMap)) {
            return;
        } else {
            // The interceptor must be bound before startClick, whose callback and tryIntercept
            // both read it from reporter.
            reporter.bindInterceptor(createInterceptor(v), adInfo);
            // The new map holds uniqueId plus two values copied from fieldMap. startClick adds its
            // entries to this copy and leaves fieldMap unchanged.
            Map paramsBuilderMap = new ParamsBuilder<>().add(StringHelper.getString(""), uniqueId);

            paramsBuilderMap.put(StringHelper.getString(""), fieldMap.get(StringHelper.getString("")));

            paramsBuilderMap.put(StringHelper.getString(""), fieldMap.get(StringHelper.getString("")));

            com.bytedance.sdk.openadsdk.core.mk.d.hc callback = startClick(paramsBuilderMap);
            // null means startClick already dispatched the click itself.
            if (callback == null) {
                return;
            } else if (tryIntercept((AdInfo2) null, callback, paramsBuilderMap)) {
                ;
            } else {
                // Interception declined, so it reports again with flag true and posts the
                // callback.
                maybeReport(true, v);
                notifyLater(paramsBuilderMap, callback);
                return;
            }
        }
    }

    public abstract boolean canHandleClick(int actionType);

    public abstract com.bytedance.sdk.openadsdk.core.mk.d.hc startClick(Map<String, Object> paramsBuilderMap);

    public abstract com.bytedance.sdk.openadsdk.core.mk.d.u createItemClickListener(Map<String, Object> params, ParamsBuilder<Object> payload);

    public void setActionType(int type) {
        this.actionType = type;
    }

    /**
     * A null callback sends a usage record; otherwise the full request is sent. If the bridge call
     * throws, the catch ignores it and loading stays set.
     */
    public void notifyResult(com.bytedance.sdk.openadsdk.core.mk.d.hc callback, Map<String, Object> fieldMap) {
        try {
            if (callback == null) {
                recordUsage(fieldMap);
                loading = false;
            } else {
                sendToHost(callback, fieldMap);
                loading = false;
            }

        } catch (Throwable e) {
        }
    }

    public void setAdStatus(AdSettings adStatus) {
        this.adStatus = adStatus;
    }

    public void setNextHandler(ActionHandler next) {
        this.nextHandler = next;
    }

    /**
     * freeze chooses a callback-backed dispatch (true) or a bare usage record (false). Type 2 does
     * this only after the ad loads on a worker thread and is valid. Otherwise tc.d runs.
     */
    public void dispatchOrNotify(final Map<String, Object> fieldMap, final boolean freeze) {
        NamedTask task = null;
        switch (actionType) {
            case 2:
                task = new NamedTask(StringHelper.getString("")) {
                    @Override
                    public void run() {
                        AdInfo2 ad = SdkContext.get().loadAdInfo(adInfo, uniqueId);
                        if (ad != null && ad.isValid()) {
                            if (freeze) {
                                dispatch(BaseAdAction.this, ad, fieldMap);
                            } else {
                                notifyResult((com.bytedance.sdk.openadsdk.core.mk.d.hc) null, fieldMap);
                            }
                        } else {
                            tc.d(SdkContext.getContext());
                        }
                    }
                };
                TaskExecutor.execute(task);
                return;
            case 1:
                tc.d(SdkContext.getContext());
                return;
            default:
                if (freeze) {
                    dispatchResult((AdInfo2) null, fieldMap);
                } else {
                    notifyResult((com.bytedance.sdk.openadsdk.core.mk.d.hc) null, fieldMap);
                }
        }
    }

    public void setCallbackHolder(DownloadStatusListener holder) {
        this.callbackHolder = holder;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void maybeReport(boolean flag, int x) {
        // Skipped when the SDK version is below 5400 or the subclass does not support the type.
        if (SdkConfig.sdkVersion < 5400) {
            return;
        } else if (!canHandleClick(x)) {
            return;
        } else {
            reportClick(flag, x);
        }
    }

    /**
     * Each of the six fields must be present, and the two strings must also be non-empty.
     */
    public boolean isReady() {
        if (this.adInfo == null)
            return false;
        else if (this.context == null)
            return false;
        else if (this.apiCaller == null)
            return false;

        else if (TextUtils.isEmpty(this.uniqueId))
            return false;
        else if (TextUtils.isEmpty(this.codeId))
            return false;
        else
            return this.reporter != null;
    }

    /**
     * Returns false only when the reporter's interceptor check fails. Otherwise a next handler
     * that accepts ends the chain, or the async load starts and true is returned at once. The
     * pending action later reports and posts the callback when the type is supported, and sends
     * the result directly when it is not.
     */
    public boolean tryIntercept(AdInfo2 ad, final com.bytedance.sdk.openadsdk.core.mk.d.hc callback, final Map<String, Object> fieldMap) {
        boolean noBlock = com.bytedance.sdk.openadsdk.core.tt.d.c.d.d(fieldMap);
        final int v = extractActionType(fieldMap);
        if (!this.reporter.checkInterceptor(noBlock)) {
            return false;
        } else if (this.nextHandler != null && this.nextHandler.handle(new HashMap<String, Object>())) {
            return true;
        } else {
            this.reporter.handleWithAsyncLoad(ad, this.codeId, this.uniqueId, new PendingAction() {
                @Override
                public void execute() {
                    if (canHandleClick(v)) {
                        maybeReport(true, v);
                        dispatchWithCallback(BaseAdAction.this, fieldMap, callback);
                    } else {
                        notifyResult(callback, fieldMap);
                        return;
                    }
                }
            });

            return true;
        }
    }

    /**
     * Static entry point that lets inner classes call the private dispatchResult on a given
     * instance.
     */
    public static void dispatch(BaseAdAction target, AdInfo2 ad, Map fieldMap) {
        target.dispatchResult(ad, fieldMap);
    }

    public static void dispatchWithCallback(BaseAdAction target, Map fieldMap, com.bytedance.sdk.openadsdk.core.mk.d.hc callback) {
        target.notifyLater(fieldMap, callback);
    }

    @Override
    public boolean handle(Map<String, Object> fieldMap) {
        if (!isReady()) {
            return false;
        } else {
            return handleWithNetwork(fieldMap);
        }
    }

    /**
     * Priority order: a bridge-supported type gets DeepLinkResult, then a clicked ad gets
     * DownloadModeInterceptor, and everything else gets DefaultInterceptor.
     */
    public BaseInterceptor createInterceptor(int interactionType) {
        if (canHandleClick(interactionType)) {
            return new DeepLinkResult();
        } else if (clicked) {
            return new DownloadModeInterceptor();
        } else {
            return new DefaultInterceptor();
        }
    }

    public void setIgnoreBlockState(boolean ignore) {
        this.ignoreBlockState = ignore;
    }

    public abstract void reportClick(boolean flag, int interactionType);

    /**
     * Returns true whenever it takes the action, including the offline case where only a notice is
     * shown. false means the action was not taken.
     */
    public boolean handleWithNetwork(Map<String, Object> fieldMap) {
        if (this.adInfo.iv()) {
            return false;
        } else if (TextUtils.isEmpty(this.uniqueId)) {
            return false;
        } else if (DeviceUtils.getNetworkType(this.context) == 0) {
            // No network: show a notice and treat the action as handled
            try {
                // Any failure to look up or show the notice is ignored, so the offline case still
                // returns true.
                ToastUtils.show(this.context, ResourcesUtils.getString(this.context, StringHelper.getString("")), 0);
            } catch (Exception e) {
            }
            return true;
        } else {
            handleAction(fieldMap);
            return true;
        }
    }
}
