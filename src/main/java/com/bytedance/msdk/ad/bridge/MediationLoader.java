/*
 * Loads one ad through a z_2 loader and wraps the result in an AdRequest that the mediation layer
 * queries, shows and later releases. hc(...) stores the callback and slot info on the loader, then
 * creates an AdRequest and calls its loadAd, which builds the request from those two fields and
 * hands responseCallback to the loader. On success, responseCallback stores the e response, copies
 * values from its map onto the AdRequest, and registers three listeners on it that forward events
 * to b_3, gb_3 and h_3. Only then does it report the request through MediationLoader.d. Failures
 * go through the d(d_2) overload, and yo() detaches the listeners again.
 */
package com.bytedance.msdk.ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.msdk.api.d_2;
import com.bytedance.msdk.b.b.hc.d.hc.hc;
import com.bytedance.msdk.core.hc_2;
import com.bytedance.sdk.openadsdk.core.z_2;
import com.bytedance.sdk.openadsdk.w.b.hc.e;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Outer loader for one slot; the inner AdRequest reads slotInfo and callback through
 * MediationLoader.this, so both must be set before loadAd runs.
 */
public class MediationLoader extends hc {

    /**
     * One load attempt. Until responseCallback stores a response, most overrides return fixed
     * defaults: status 3, ids 0 and "", reward unverified.
     */
    public class AdRequest extends com.bytedance.msdk.hc.b {

        public AdRequest(Map<String, Object> params) {
            // Stores the caller's map reference as given.
            this.extraParams = params;
        }

        @Override
        public boolean u() {
            // True before a response arrives and again after yo() clears it.
            return this.adResponse == null;
        }

        @Override
        public boolean cw() {
            return true;
        }

        public Map<String, Object> extraParams;
        public e adResponse;
        public boolean rewardVerified;

        @Override
        public Integer an() {
            // The result is 2 only when the response's c() value is strictly greater than the
            // current time in milliseconds; a missing response, or an equal or smaller value,
            // gives 3. Example: c() = now + 5000 gives 2, while c() = now gives 3.
            int statusCode = 3;
            if (this.adResponse != null) {
                final long expiredTime = this.adResponse.c();
                final long currentTime = System.currentTimeMillis();
                if (expiredTime > currentTime) {
                    statusCode = 2;
                }
            }
            return statusCode;
        }

        @Override
        public long xi() {
            // Stays 0 until a response exists; after that it is derived by a helper from the
            // response's hc() map.
            long creativeId = 0;
            if (this.adResponse != null) {
                creativeId = com.bytedance.msdk.d.b.hc.d(this.adResponse.hc());
            }
            return creativeId;
        }

        @Override
        public long yb() {
            // Same pattern as xi(): 0 without a response, otherwise a helper reads the value from
            // the hc() map.
            long materialId = 0;
            if (this.adResponse != null) {
                materialId = com.bytedance.msdk.d.b.hc.hc(this.adResponse.hc());
            }
            return materialId;
        }

        @Override
        public void d(Activity activity, Object obj, String tag) {
            // Does nothing without a response; a null obj selects the one-argument overload
            // instead of passing null through.
            if (this.adResponse != null) {
                if (obj != null) {
                    this.adResponse.d(activity, obj, tag);
                } else {
                    this.adResponse.d(activity);
                }
            }
        }

        @Override
        public String ai() {
            // Falls back to "" rather than null when there is no response.
            String createId = "";
            if (this.adResponse != null) {
                createId = com.bytedance.msdk.d.b.hc.b(this.adResponse.hc());
            }
            return createId;
        }

        @Override
        public Map<String, Object> j() {
            // The response map is passed to b before super.j() is returned, so each call feeds the
            // current response into the base class; without a response, super.j() is returned
            // directly.
            if (this.adResponse != null) {
                Map<String, Object> map = this.adResponse.hc();
                this.b(map);
            }
            return super.j();
        }

        @Override
        public boolean tr() {
            // Set only in responseCallback when the response map holds a Boolean under its key;
            // otherwise it keeps the default false.
            return this.rewardVerified;
        }

        @Override
        public void d(Object obj) {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString("") + obj
                    + StringHelper.getString("") + this.adResponse);

            // Any other object type, or a missing response, is only logged and has no further
            // effect.
            if (this.adResponse != null && obj instanceof com.bytedance.sdk.openadsdk.vv.d.hc.d.hc) {
                this.adResponse.d((com.bytedance.sdk.openadsdk.vv.d.hc.d.hc) obj);
            }
        }

        @Override
        public void d(com.bytedance.sdk.openadsdk.w.b.d.hc listener) {
            com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString("") + listener
                    + StringHelper.getString("") + this.adResponse);

            // Reading the field once means the null check and the call use the same reference.
            final com.bytedance.sdk.openadsdk.w.b.hc.gb response = this.adResponse;
            if (response != null) {
                response.d(listener);
            }
        }

        @Override
        public void yo() {
            // The typed null casts pick each listener overload, which a bare null could not do;
            // all three registrations made in responseCallback are removed.
            if (this.adResponse != null) {
                this.adResponse.d((com.bytedance.sdk.openadsdk.w.b.d.b) null);
                this.adResponse.d((com.bytedance.sdk.openadsdk.vv.d.hc.d.d) null);
                this.adResponse.d((com.bytedance.sdk.openadsdk.w.b.d.hc) null);
                // Clearing the field makes u() true again and returns every getter to its default.
                this.adResponse = null;
            }
        }

        private com.bytedance.msdk.api.c.d.gb.d getRewardListener() {
            // The cast is unchecked here; every caller first tests gb_3 with instanceof.
            return (com.bytedance.msdk.api.c.d.gb.d) gb_3;
        }

        private com.bytedance.msdk.api.c.d.gb.d getSecondRewardListener() {
            // Unchecked cast as well; callers test h_3 with instanceof before calling this.
            return (com.bytedance.msdk.api.c.d.gb.d) h_3;
        }

        private void loadAd(Context context) {
            // Nothing is requested when the outer d(context) yields null.
            final z_2 loader = MediationLoader.this.d(context);
            if (loader == null) {
                return;
            }

            // Non-null here, because hc() returns before creating an AdRequest when the callback
            // is null.
            final com.bytedance.msdk.api.d.hc callback = MediationLoader.this.callback;
            boolean is4k = false;
            // The callback's hv() map may be null; in that case the payload stays "".
            final Map<String, Object> payloadMap = callback.hv();

            // The payload ends up "" unless the map holds a non-empty String under the key; a
            // non-String value is ignored.
            String payload = "";
            if (payloadMap != null) {
                Object payloadObj = payloadMap.get(StringHelper.getString(""));
                if (payloadObj instanceof String) {
                    payload = (String) payloadObj;
                    if (TextUtils.isEmpty(payload)) {
                        payload = "";
                    }
                }
            }

            final com.bytedance.msdk.b.an.hc.hc slotInfo = MediationLoader.this.slotInfo;

            // is4k is always false at this point; the other arguments are four slotInfo values
            // plus the callback.
            com.bytedance.sdk.openadsdk.w.b.b.hc.d builder = com.bytedance.msdk.d.b.hc.d(
                    callback, slotInfo.mq(), slotInfo.cb(), slotInfo.w(), slotInfo.yi(), is4k);

            // Copies further callback values into the builder; the two numeric constants are
            // passed as given.
            builder.an(callback.z())
                    .u(payload)
                    .tc(callback.j())
                    .gb(callback.s())
                    .d(1080)
                    .hc(1920)
                    .c(callback.fs())
            ;

            // Results come back only through the overrides of responseCallback.
            loader.d(builder.d(), this.responseCallback);
        }

        /**
         * Shared by every load of this AdRequest. d(e) handles success, d(int, String) handles
         * errors, hc(e) reports the request with a null error, and d() only logs.
         */
        public com.bytedance.sdk.openadsdk.sy.d.hc.d.h responseCallback = new com.bytedance.sdk.openadsdk.sy.d.hc.d.h(null) {
            @Override
            public void d(e response) {
                com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                // A null response is reported as a failure with a fixed message rather than
                // stored.
                if (response == null) {
                    final d_2 error = new d_2(StringHelper.getString(""));

                    MediationLoader.this.d(error);
                    return;
                }
                // The response is stored first because every later step, and the listener
                // registrations, read it through the field.
                AdRequest.this.adResponse = response;
                AdRequest.this.h(true);

                AdRequest.this.mq(AdRequest.this.adResponse.d());

                final Map<String, Object> fixedLoaded = AdRequest.this.adResponse.hc();
                com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString("") + fixedLoaded);
                // The value is read only when slotInfo.d() is true and the response map exists.
                if (MediationLoader.this.slotInfo.d()) {
                    if (fixedLoaded != null) {
                        final Object overTimeObj = fixedLoaded.get(StringHelper.getString(""));
                        final double overTime = com.bytedance.msdk.d.b.hc.d(overTimeObj);
                        com.bytedance.msdk.d.u.b.d(StringHelper.getString(""),
                                com.bytedance.msdk.d.u.u.hc(MediationLoader.this.slotInfo.hc(), MediationLoader.this.slotInfo.mq())
                                        + StringHelper.getString("") + overTime);

                        // Negative values are clamped to zero, so -5.0 becomes 0 while 2.5 passes
                        // through unchanged.
                        final double value = overTime > 0d ? overTime : 0;
                        AdRequest.this.d(value);
                    }
                }

                if (fixedLoaded != null) {
                    // The whole map is handed to c before the reward flag is read from it.
                    AdRequest.this.c(fixedLoaded);

                    final Object verifyObj = fixedLoaded.get(StringHelper.getString(""));
                    // A missing key or a non-Boolean value leaves rewardVerified unchanged.
                    if (verifyObj instanceof Boolean) {
                        AdRequest.this.rewardVerified = (Boolean) verifyObj;
                        com.bytedance.msdk.d.u.b.d(StringHelper.getString(""), StringHelper.getString("") + AdRequest.this.rewardVerified);
                    }
                }

                // First listener: each of its six callbacks forwards to b_3 with the same
                // arguments. b_3 is read on every event, so a listener attached after loading
                // still receives calls, and a null b_3 drops them.
                AdRequest.this.adResponse.d(new com.bytedance.sdk.openadsdk.w.b.d.b(null) {
                    @Override
                    public void b(long current, long total, String error, String extra) {
                        if (AdRequest.this.b_3 == null) {
                            return;
                        }
                        AdRequest.this.b_3.hc(current, total, error, extra);
                    }

                    @Override
                    public void d() {
                        if (AdRequest.this.b_3 == null) {
                            return;
                        }
                        AdRequest.this.b_3.d();
                    }

                    @Override
                    public void d(String error, String extra) {
                        if (AdRequest.this.b_3 == null) {
                            return;
                        }
                        AdRequest.this.b_3.d(error, extra);
                    }

                    @Override
                    public void d(long current, long total, String error, String extra) {

                        if (AdRequest.this.b_3 == null) {
                            return;
                        }

                        // The integer value is total divided by current in long arithmetic, then
                        // narrowed to int, with 0 when current is 0. Example: total 30000 and
                        // current 10000 give 3; current 40000 and total 30000 give 0.
                        final int duration = (int) (current != 0 ? total / current : 0);
                        // The reward argument is always -1 on this path.
                        final int reward = -1;
                        AdRequest.this.b_3.d(current, total, duration, reward, error, extra);
                    }

                    @Override
                    public void hc(long current, long total, String error, String extra) {

                        if (AdRequest.this.b_3 == null) {
                            return;
                        }
                        AdRequest.this.b_3.d(current, total, error, extra);
                    }

                    @Override
                    public void d(long current, String error, String extra) {
                        if (AdRequest.this.b_3 == null) {
                            return;
                        }
                        AdRequest.this.b_3.d(current, error, extra);
                    }
                });
                // Second listener, registered with hc(...): every callback goes to gb_3 through
                // getRewardListener, and only when gb_3 is the expected listener type.
                AdRequest.this.adResponse.hc(new com.bytedance.sdk.openadsdk.vv.d.hc.d.d(null) {

                    @Override
                    public void d(boolean rewardVerify, int rewardAmount, Bundle bundle) {
                        // This Bundle form forwards only when isUrlVersionNewer() is false, while
                        // the five-argument form below forwards only when it is true, so a reward
                        // event reaches the handler through at most one of them.
                        final boolean isUrlVersionNewer = AdRequest.this.isUrlVersionNewer();
                        if (isUrlVersionNewer) {
                            return;
                        }

                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""),
                                StringHelper.getString(""));
                        if (AdRequest.this.gb_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            final com.bytedance.msdk.api.c.d.gb.d handler = AdRequest.this.getRewardListener();

                            final com.bytedance.msdk.api.b.d provider = new com.bytedance.msdk.api.b.d() {
                                @Override
                                public boolean d() {
                                    return rewardVerify;
                                }

                                @Override
                                public float hc() {
                                    // Bundle.getInt returns 0 for a missing key, and a null bundle
                                    // also gives 0, so the callback's s() is used only when the
                                    // bundle holds a negative number. Example: -1 in the bundle
                                    // falls back to s().
                                    final float bundleRewardAmount = bundle != null ? bundle.getInt(StringHelper.getString("")) : 0f;
                                    final float fixedAmount = bundleRewardAmount >= 0 ? bundleRewardAmount : MediationLoader.this.callback != null ? MediationLoader.this.callback.s() : 0;
                                    return fixedAmount;
                                }

                                @Override
                                public String b() {
                                    // A null bundle, a missing key or an empty name falls back to
                                    // callback.j(), and to "" when the callback is null.
                                    final String bundleRewardName = bundle != null ? bundle.getString(StringHelper.getString("")) : "";
                                    final String fixedName = !TextUtils.isEmpty(bundleRewardName) ? bundleRewardName : MediationLoader.this.callback != null ? MediationLoader.this.callback.j() : "";
                                    return fixedName;
                                }

                                @Override
                                public Map<String, Object> c() {
                                    // A fresh map is built on each call, holding the raw bundle
                                    // and the integer amount under two keys.
                                    Map<String, Object> result = new HashMap<>();
                                    result.put(StringHelper.getString(""), bundle);
                                    result.put(StringHelper.getString(""), rewardAmount);
                                    return result;
                                }
                            };

                            handler.d(provider);
                        }
                    }

                    @Override
                    @Deprecated
                    public void d(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        final boolean isUrlVersionNewer = AdRequest.this.isUrlVersionNewer();
                        // Inverse gate of the Bundle form: this form forwards only when
                        // isUrlVersionNewer() is true.
                        if (!isUrlVersionNewer) {
                            return;
                        }

                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""),
                                StringHelper.getString(""));
                        if (AdRequest.this.gb_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            final com.bytedance.msdk.api.c.d.gb.d handler = AdRequest.this.getRewardListener();

                            final com.bytedance.msdk.api.b.d provider = new com.bytedance.msdk.api.b.d() {
                                @Override
                                public boolean d() {
                                    return rewardVerify;
                                }

                                @Override
                                public float hc() {
                                    // A negative rewardAmount falls back to the callback's s(),
                                    // and to 0 without a callback; 0 and above pass through.
                                    final float fixedAmount = rewardAmount >= 0 ? rewardAmount : MediationLoader.this.callback != null ? MediationLoader.this.callback.s() : 0;
                                    return fixedAmount;
                                }

                                @Override
                                public String b() {
                                    // An empty or null rewardName falls back to callback.j(), then
                                    // to "".
                                    final String fixedName = !TextUtils.isEmpty(rewardName) ? rewardName : MediationLoader.this.callback != null ? MediationLoader.this.callback.j() : "";
                                    return fixedName;
                                }

                                @Override
                                public Map<String, Object> c() {
                                    HashMap<String, Object> result = new HashMap<>();
                                    String key = StringHelper.getString("");
                                    // The helper gets errorCode, the map and the key, and its
                                    // return value becomes the key under which errorMsg is stored.
                                    result.put(UiStringHelper.putIntHashMapEntry(errorCode, result, key, ""), errorMsg);
                                    return result;
                                }
                            };

                            handler.d(provider);
                        }
                    }

                    @Override
                    public void hc() {
                        // The remaining callbacks each log, then call the matching handler method.
                        // The names do not always match: hc() calls j_() and d() calls i_().
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.gb_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getRewardListener().j_();
                        }
                    }

                    @Override
                    public void an() {
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.gb_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getRewardListener().an();
                        }
                    }

                    @Override
                    public void u() {
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.gb_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getRewardListener().u();
                        }
                    }

                    @Override
                    public void b() {
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.gb_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getRewardListener().b();
                        }
                    }

                    @Override
                    public void c() {
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.gb_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getRewardListener().c();
                        }
                    }

                    @Override
                    public void d() {
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.gb_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getRewardListener().i_();
                        }
                    }
                });
                // Third listener, registered with d(...): the same logic as the gb_3 listener, but
                // it routes to h_3 through getSecondRewardListener.
                AdRequest.this.adResponse.d(new com.bytedance.sdk.openadsdk.vv.d.hc.d.d(null) {

                    @Override
                    public void d(boolean rewardVerify, int rewardAmount, Bundle bundle) {
                        // The same version gate as the first reward listener, so this Bundle form
                        // is skipped when isUrlVersionNewer() is true.
                        final boolean isUrlVersionNewer = AdRequest.this.isUrlVersionNewer();
                        if (isUrlVersionNewer) {
                            return;
                        }

                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""),
                                StringHelper.getString(""));
                        if (AdRequest.this.h_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            final com.bytedance.msdk.api.c.d.gb.d handler = AdRequest.this.getSecondRewardListener();

                            final com.bytedance.msdk.api.b.d provider = new com.bytedance.msdk.api.b.d() {
                                @Override
                                public boolean d() {
                                    return rewardVerify;
                                }

                                @Override
                                public float hc() {
                                    // The amount comes from the bundle when it is 0 or more,
                                    // otherwise from callback.s(); a null bundle gives 0.
                                    final float bundleRewardAmount = bundle != null ? bundle.getInt(StringHelper.getString("")) : 0f;
                                    final float fixedAmount = bundleRewardAmount >= 0 ? bundleRewardAmount : MediationLoader.this.callback != null ? MediationLoader.this.callback.s() : 0;
                                    return fixedAmount;
                                }

                                @Override
                                public String b() {
                                    // An empty name falls back to callback.j(), then to "".
                                    final String bundleRewardName = bundle != null ? bundle.getString(StringHelper.getString("")) : "";
                                    final String fixedName = !TextUtils.isEmpty(bundleRewardName) ? bundleRewardName : MediationLoader.this.callback != null ? MediationLoader.this.callback.j() : "";
                                    return fixedName;
                                }

                                @Override
                                public Map<String, Object> c() {
                                    // A new map on every call, holding the bundle and
                                    // rewardAmount.
                                    Map<String, Object> result = new HashMap<>();
                                    result.put(StringHelper.getString(""), bundle);
                                    result.put(StringHelper.getString(""), rewardAmount);
                                    return result;
                                }
                            };

                            handler.d(provider);
                        }
                    }

                    @Override
                    @Deprecated
                    public void d(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        final boolean isUrlVersionNewer = AdRequest.this.isUrlVersionNewer();
                        // Forwards only when isUrlVersionNewer() is true, the opposite of the
                        // Bundle form above.
                        if (!isUrlVersionNewer) {
                            return;
                        }

                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""),
                                StringHelper.getString(""));
                        if (AdRequest.this.h_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            final com.bytedance.msdk.api.c.d.gb.d handler = AdRequest.this.getSecondRewardListener();

                            final com.bytedance.msdk.api.b.d provider = new com.bytedance.msdk.api.b.d() {
                                @Override
                                public boolean d() {
                                    return rewardVerify;
                                }

                                @Override
                                public float hc() {
                                    // A negative amount falls back to s(), or to 0 without a
                                    // callback.
                                    final float fixedAmount = rewardAmount >= 0 ? rewardAmount : MediationLoader.this.callback != null ? MediationLoader.this.callback.s() : 0;
                                    return fixedAmount;
                                }

                                @Override
                                public String b() {
                                    final String fixedName = !TextUtils.isEmpty(rewardName) ? rewardName : MediationLoader.this.callback != null ? MediationLoader.this.callback.j() : "";
                                    return fixedName;
                                }

                                @Override
                                public Map<String, Object> c() {
                                    HashMap<String, Object> result = new HashMap<>();
                                    // As in the first listener, the helper's return value is the
                                    // key for errorMsg.
                                    String key = StringHelper.getString("");
                                    result.put(UiStringHelper.putIntHashMapEntry(errorCode, result, key, ""), errorMsg);
                                    return result;
                                }
                            };

                            handler.d(provider);
                        }
                    }

                    @Override
                    public void hc() {
                        // These forward to h_3 only when it is the listener type, with the same
                        // name mapping as the gb_3 listener: hc() to j_() and d() to i_().
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.h_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getSecondRewardListener().j_();
                        }
                    }

                    @Override
                    public void an() {
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.h_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getSecondRewardListener().an();
                        }
                    }

                    @Override
                    public void u() {
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.h_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getSecondRewardListener().u();
                        }
                    }

                    @Override
                    public void b() {
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.h_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getSecondRewardListener().b();
                        }
                    }

                    @Override
                    public void c() {
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.h_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getSecondRewardListener().c();
                        }
                    }

                    @Override
                    public void d() {
                        com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                        if (AdRequest.this.h_3 instanceof com.bytedance.msdk.api.c.d.gb.d) {
                            AdRequest.this.getSecondRewardListener().i_();
                        }
                    }
                });
                // Success is reported only after all three listeners are attached, so the request
                // handed on already forwards playback and reward events.
                MediationLoader.this.d(AdRequest.this);
            }

            @Override
            public void d(int code, String message) {
                // The code and message are kept together in the d_2 passed to the same failure
                // path that notifyFailure uses.
                com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString("") + code + StringHelper.getString("") + message);
                final d_2 error = new d_2(code, message);
                MediationLoader.this.d(error);
            }

            @Override
            public void hc(e response) {
                com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
                // The response argument is ignored; the request itself is reported with a null
                // error through the two-argument d.
                MediationLoader.this.d(AdRequest.this, (d_2) null);
            }

            @Override
            public void d() {
                // Only logs; it changes no state.
                com.bytedance.msdk.d.u.b.c(StringHelper.getString(""), StringHelper.getString(""));
            }
        };

        // Compares a fixed version string with the value the loader reports; an equal value counts as not newer.
        private boolean isUrlVersionNewer() {
            // If the loader's reported value equals the fixed string, the result is false right
            // away. Otherwise String.compareTo decides character by character, so for example
            // "1.10" sorts before "1.9".
            final boolean isMock = StringHelper.getString("").equals(MediationLoader.this.d(StringHelper.getString("")));
            if (isMock) {
                return false;
            }
            return StringHelper.getString("").compareTo(MediationLoader.this.d(StringHelper.getString(""))) > 0;
        }
    }

    /**
     * Set by hc() on each load. Inner callbacks read it later through MediationLoader.this, so a
     * second hc() call replaces it for earlier requests too.
     */
    public com.bytedance.msdk.b.an.hc.hc slotInfo;
    /**
     * Also replaced on every hc() call; reward fallbacks and loadAd read it through the outer
     * instance.
     */
    public com.bytedance.msdk.api.d.hc callback;

    public MediationLoader(com.bytedance.msdk.b.d.hc adContext) {
        super(adContext);
    }

    /**
     * Uses the same d(d_2) path as load failures, with a fixed message.
     */
    public void notifyFailure() {
        final d_2 error = new d_2(StringHelper.getString(""));
        this.d(error);
    }

    @Override
    public void hc(Context context, com.bytedance.msdk.b.an.hc.hc slotInfo, com.bytedance.msdk.api.d.hc callback, Map<String, Object> params) {
        // Both fields are assigned before the null check, so they hold the latest arguments even
        // when the load fails at once.
        this.callback = callback;
        this.slotInfo = slotInfo;
        if (this.callback == null) {
            this.notifyFailure();
            return;
        }

        AdRequest request = new AdRequest(params);
        // A non-null context is reduced to its application context; a null context falls back to
        // hc_2.getContext().
        request.loadAd(context != null ? context.getApplicationContext() : hc_2.getContext());
    }
}
