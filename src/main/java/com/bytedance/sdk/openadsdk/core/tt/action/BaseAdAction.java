package com.bytedance.sdk.openadsdk.core.tt.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.jh;
import com.bytedance.sdk.component.utils.k;
import com.bytedance.sdk.component.utils.vv;
import com.bytedance.sdk.openadsdk.core.appenv.us;
import com.bytedance.sdk.openadsdk.core.he_2;
import com.bytedance.sdk.openadsdk.core.adclick.tc;
import com.bytedance.sdk.openadsdk.core.download.tt;
import com.bytedance.sdk.openadsdk.core.s_2;
import com.bytedance.sdk.openadsdk.core.settings2.dc;
import com.bytedance.sdk.openadsdk.core.settings2.sy;
import com.bytedance.sdk.openadsdk.core.tc_2;
import com.bytedance.sdk.openadsdk.core.tt.d.d.d_2;
import com.bytedance.sdk.openadsdk.core.v_2;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import app.download.core.DownloadStatusListener;
import app.download.core.StringHelper;

public abstract class BaseAdAction implements d_2 {
    public Function<SparseArray<Object>, Object> apiCaller = tc_2.w().bc();
    public String codeId;
    public Context context;
    public dc adInfo;
    public String uniqueId;
    public d_2 nextHandler;
    public sy adStatus;
    public volatile boolean loading;
    public volatile boolean clicked = false;
    public DownloadStatusListener callbackHolder;
    public boolean ignoreBlockState;
    public int actionType = 0;
    public com.bytedance.sdk.openadsdk.core.mk.b.b.b reporter;

    private boolean canProceed(Map<String, Object> params) {
        Function<SparseArray<Object>, Object> function = this.apiCaller;
        if (function == null) {
            return true;
        }
        sy status = adStatus;
        if (status != null && status.u() == 1) {
            return true;
        } else {
            sy status2 = adStatus;
            if (status2 != null && status2.b()) {
                return true;
            }

            us paramsBuilderMap = new us<>().d(StringHelper.getString(""), Integer.valueOf(BaseAdAction.extractActionType(params)))
                    .d(StringHelper.getString(""), uniqueId);
            Object checkResult = function.apply(com.bytedance.sdk.openadsdk.w.c.d().d(6).d(Boolean.class).d(0, paramsBuilderMap).hc());
            // The host blocks the action: show a notice instead of going on
            if (checkResult != null && (Boolean) checkResult) {
                com.bytedance.sdk.openadsdk.zw.h.d(new Runnable() {
                    @Override
                    public void run() {
                        vv.d(context, StringHelper.getString(""), 0);
                    }
                });
                return false;
            }
            return true;
        }
    }

    public static int extractActionType(Map<String, Object> fieldMap) {
        if (fieldMap != null) {
            Object val = fieldMap.get(StringHelper.getString(""));
            if (val instanceof Integer) {
                return (int) val;
            }
        }
        return 0;
    }

    private void dispatchResult(com.bytedance.sdk.openadsdk.core.sy.c ad, Map<String, Object> fieldMap) {
        notifyResult(createCallback(ad, fieldMap), fieldMap);
    }

    private void notifyLater(final Map<String, Object> fieldMap, final com.bytedance.sdk.openadsdk.core.mk.d.hc callback) {
        tt.d(new Runnable() {
            @Override
            public void run() {
                notifyResult(callback, fieldMap);
            }
        }, adInfo);
        loading = false;
    }

    private void recordUsage(Map<String, Object> fieldMap) {
        if (this.apiCaller != null) {
            int val = extractActionType(fieldMap);
            if (fieldMap != null) {
                fieldMap.put(StringHelper.getString(""), val);
            }
            this.apiCaller.apply(com.bytedance.sdk.openadsdk.w.c.d().d(16).d(Void.class).d(0, fieldMap).hc());
        }
    }

    private com.bytedance.sdk.openadsdk.core.mk.d.hc createCallback(final com.bytedance.sdk.openadsdk.core.sy.c ad, final Map<String, Object> fieldMap) {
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
            us paramsBuilderMap = new us<>().d(StringHelper.getString(""), null)
                    .d(StringHelper.getString(""), com.bytedance.sdk.openadsdk.w.b.c.d(callback))
                    .d(StringHelper.getString(""), Integer.valueOf(extractActionType(fieldMap)))
                    .d(fieldMap);

            paramsBuilderMap.put(StringHelper.getString(""), com.bytedance.sdk.openadsdk.w.b.c.d(createItemClickListener(fieldMap, paramsBuilderMap)));
            this.apiCaller.apply(com.bytedance.sdk.openadsdk.w.c.d().d(17).d(Void.class).d(0, paramsBuilderMap).hc());
        }
    }

    private void handleAction(final Map<String, Object> fieldMap) {
        int v = extractActionType(fieldMap);
        maybeReport(loading, v);
        if (this.context == null || TextUtils.isEmpty(uniqueId) || !canProceed(fieldMap)) {
            return;
        } else {
            reporter.d(createInterceptor(v), adInfo);
            Map paramsBuilderMap = new us<>().d(StringHelper.getString(""), uniqueId);

            paramsBuilderMap.put(StringHelper.getString(""), fieldMap.get(StringHelper.getString("")));

            paramsBuilderMap.put(StringHelper.getString(""), fieldMap.get(StringHelper.getString("")));

            com.bytedance.sdk.openadsdk.core.mk.d.hc callback = startClick(paramsBuilderMap);
            if (callback == null) {
                return;
            } else if (tryIntercept((com.bytedance.sdk.openadsdk.core.sy.c) null, callback, paramsBuilderMap)) {
                ;
            } else {
                maybeReport(true, v);
                notifyLater(paramsBuilderMap, callback);
                return;
            }
        }
    }

    public abstract boolean canHandleClick(int actionType);

    public abstract com.bytedance.sdk.openadsdk.core.mk.d.hc startClick(Map<String, Object> paramsBuilderMap);

    public abstract com.bytedance.sdk.openadsdk.core.mk.d.u createItemClickListener(Map<String, Object> params, us<String, Object> payload);

    public void setActionType(int type) {
        this.actionType = type;
    }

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

    public void setAdStatus(sy adStatus) {
        this.adStatus = adStatus;
    }

    public void setNextHandler(d_2 next) {
        this.nextHandler = next;
    }

    public void dispatchOrNotify(final Map<String, Object> fieldMap, final boolean freeze) {
        com.bytedance.sdk.component.tc.tt task = null;
        switch (actionType) {
            case 2:
                task = new com.bytedance.sdk.component.tc.tt(StringHelper.getString("")) {
                    @Override
                    public void run() {
                        he_2<com.bytedance.sdk.openadsdk.core.uo.d> requester = v_2.d();
                        com.bytedance.sdk.openadsdk.core.sy.c ad = requester.d(adInfo, uniqueId);
                        if (ad != null && ad.u()) {
                            if (freeze) {
                                dispatch(BaseAdAction.this, ad, fieldMap);
                            } else {
                                notifyResult((com.bytedance.sdk.openadsdk.core.mk.d.hc) null, fieldMap);
                            }
                        } else {
                            tc.d(v_2.getContext());
                        }
                    }
                };
                com.bytedance.sdk.component.tc.h.hc(task);
                return;
            case 1:
                tc.d(v_2.getContext());
                return;
            default:
                if (freeze) {
                    dispatchResult((com.bytedance.sdk.openadsdk.core.sy.c) null, fieldMap);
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
        if (s_2.hc < 5400) {
            return;
        } else if (!canHandleClick(x)) {
            return;
        } else {
            reportClick(flag, x);
        }
    }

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

    public boolean tryIntercept(com.bytedance.sdk.openadsdk.core.sy.c ad, final com.bytedance.sdk.openadsdk.core.mk.d.hc callback, final Map<String, Object> fieldMap) {
        boolean noBlock = com.bytedance.sdk.openadsdk.core.tt.d.c.d.d(fieldMap);
        final int v = extractActionType(fieldMap);
        if (!this.reporter.c(noBlock)) {
            return false;
        } else if (this.nextHandler != null && this.nextHandler.d(new HashMap<String, Object>())) {
            return true;
        } else {
            this.reporter.d(ad, this.codeId, this.uniqueId, new com.bytedance.sdk.openadsdk.core.mk.b.d.hc() {
                @Override
                public void d() {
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

    public static void dispatch(BaseAdAction target, com.bytedance.sdk.openadsdk.core.sy.c ad, Map fieldMap) {
        target.dispatchResult(ad, fieldMap);
    }

    public static void dispatchWithCallback(BaseAdAction target, Map fieldMap, com.bytedance.sdk.openadsdk.core.mk.d.hc callback) {
        target.notifyLater(fieldMap, callback);
    }

    @Override
    public boolean d(Map<String, Object> fieldMap) {
        if (!isReady()) {
            return false;
        } else {
            return handleWithNetwork(fieldMap);
        }
    }

    public com.bytedance.sdk.openadsdk.core.mk.b.b.d createInterceptor(int interactionType) {
        if (canHandleClick(interactionType)) {
            return new com.bytedance.sdk.openadsdk.core.mk.b.b.u();
        } else if (clicked) {
            return new com.bytedance.sdk.openadsdk.core.mk.b.b.c();
        } else {
            return new com.bytedance.sdk.openadsdk.core.mk.b.b.hc();
        }
    }

    public void setIgnoreBlockState(boolean ignore) {
        this.ignoreBlockState = ignore;
    }

    public abstract void reportClick(boolean flag, int interactionType);

    public boolean handleWithNetwork(Map<String, Object> fieldMap) {
        if (this.adInfo.iv()) {
            return false;
        } else if (TextUtils.isEmpty(this.uniqueId)) {
            return false;
        } else if (k.b(this.context) == 0) {
            // No network: show a notice and treat the action as handled
            try {
                vv.d(this.context, jh.d(this.context, StringHelper.getString("")), 0);
            } catch (Exception e) {
            }
            return true;
        } else {
            handleAction(fieldMap);
            return true;
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public static int extractActionType(com.bytedance.sdk.openadsdk.core.appenv.us p0) { return 0; }
    public void setAdStatus(com.bytedance.sdk.openadsdk.core.settings2.AdSettings p0) {}
    public void setNextHandler(com.bytedance.sdk.openadsdk.core.tt.action.core.ActionHandler p0) {}
    // (end of added members)
}
